/*
 * Supplies MyOrderListPageAdapter objects to Dagger: create() returns one shared factory, and each
 * get() call builds a fresh adapter through newInstance().
 */
package app.fenvodor.android.Mvvm.adapter.MyOrders;

import dagger.internal.Factory;

public final class MyOrderListPageAdapter_Factory implements Factory<MyOrderListPageAdapter> {
  @Override
  public MyOrderListPageAdapter get() {
    return newInstance();
  }

  public static MyOrderListPageAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyOrderListPageAdapter newInstance() {
    return new MyOrderListPageAdapter();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first touches InstanceHolder.
     */
    private static final MyOrderListPageAdapter_Factory INSTANCE = new MyOrderListPageAdapter_Factory();
  }
}
