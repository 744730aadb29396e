/*
 * Supplies PagginPostAdapterForBlog objects to Dagger: create() returns one shared factory, and
 * each get() call builds a fresh adapter through newInstance(), so no adapter is reused.
 */
package app.fenvodor.android.Mvvm.adapter.PostAdapter;

import dagger.internal.Factory;

public final class PagginPostAdapterForBlog_Factory implements Factory<PagginPostAdapterForBlog> {
  @Override
  public PagginPostAdapterForBlog get() {
    return newInstance();
  }

  public static PagginPostAdapterForBlog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PagginPostAdapterForBlog newInstance() {
    return new PagginPostAdapterForBlog();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily, on the first create() call.
     */
    private static final PagginPostAdapterForBlog_Factory INSTANCE = new PagginPostAdapterForBlog_Factory();
  }
}
