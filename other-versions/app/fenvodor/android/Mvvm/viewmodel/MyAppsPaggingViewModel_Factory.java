/*
 * Builds MyAppsPaggingViewModel objects for Dagger around an ApiServiceForPagging: get() reads the
 * service from the held provider and passes it to newInstance(), while create() wraps a provider
 * in a new factory on each call.
 */
package app.fenvodor.android.Mvvm.viewmodel;

import app.fenvodor.android.Mvvm.Data.Network.ApiServiceForPagging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAppsPaggingViewModel_Factory implements Factory<MyAppsPaggingViewModel> {
  private final Provider<ApiServiceForPagging> apiServiceProvider;

  public MyAppsPaggingViewModel_Factory(Provider<ApiServiceForPagging> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MyAppsPaggingViewModel get() {
    // Every call yields a new view model, with the service taken fresh from the provider.
    return newInstance(apiServiceProvider.get());
  }

  public static MyAppsPaggingViewModel_Factory create(
      Provider<ApiServiceForPagging> apiServiceProvider) {
    return new MyAppsPaggingViewModel_Factory(apiServiceProvider);
  }

  public static MyAppsPaggingViewModel newInstance(ApiServiceForPagging apiService) {
    return new MyAppsPaggingViewModel(apiService);
  }
}
