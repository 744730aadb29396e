/*
 * Supplies PagginPostAdapter objects to Dagger through one shared factory from create(); get()
 * delegates to newInstance(), so each call yields a new adapter.
 */
package app.fenvodor.android.Mvvm.adapter.PostAdapter;

import dagger.internal.Factory;

public final class PagginPostAdapter_Factory implements Factory<PagginPostAdapter> {
  @Override
  public PagginPostAdapter get() {
    return newInstance();
  }

  public static PagginPostAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PagginPostAdapter newInstance() {
    return new PagginPostAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once by the JVM.
     */
    private static final PagginPostAdapter_Factory INSTANCE = new PagginPostAdapter_Factory();
  }
}
