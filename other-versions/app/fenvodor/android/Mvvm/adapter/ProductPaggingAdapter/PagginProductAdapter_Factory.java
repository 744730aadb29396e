/*
 * Supplies PagginProductAdapter objects to Dagger: create() returns one shared factory, and get()
 * delegates to newInstance(), which constructs a new adapter every time.
 */
package app.fenvodor.android.Mvvm.adapter.ProductPaggingAdapter;

import dagger.internal.Factory;

public final class PagginProductAdapter_Factory implements Factory<PagginProductAdapter> {
  @Override
  public PagginProductAdapter get() {
    return newInstance();
  }

  public static PagginProductAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PagginProductAdapter newInstance() {
    return new PagginProductAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Created when create() first reads it.
     */
    private static final PagginProductAdapter_Factory INSTANCE = new PagginProductAdapter_Factory();
  }
}
