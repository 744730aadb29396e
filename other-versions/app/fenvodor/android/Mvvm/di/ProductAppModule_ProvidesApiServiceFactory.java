/*
 * Exposes ProductAppModule.providesApiService() to Dagger as an ApiServiceForPagging factory,
 * shared through create().
 */
package app.fenvodor.android.Mvvm.di;

import app.fenvodor.android.Mvvm.Data.Network.ApiServiceForPagging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductAppModule_ProvidesApiServiceFactory implements Factory<ApiServiceForPagging> {
  @Override
  public ApiServiceForPagging get() {
    return providesApiService();
  }

  public static ProductAppModule_ProvidesApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module's method on every request, so any reuse of the service is up to that method;
   * a null result throws NullPointerException rather than being injected.
   */
  public static ApiServiceForPagging providesApiService() {
    return Preconditions.checkNotNullFromProvides(ProductAppModule.INSTANCE.providesApiService());
  }

  private static final class InstanceHolder {
    private static final ProductAppModule_ProvidesApiServiceFactory INSTANCE = new ProductAppModule_ProvidesApiServiceFactory();
  }
}
