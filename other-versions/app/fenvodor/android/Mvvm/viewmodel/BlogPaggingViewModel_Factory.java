/*
 * Builds BlogPaggingViewModel objects for Dagger around an ApiServiceForPagging: get() reads the
 * service from the held provider and passes it to newInstance(), and create() wraps a provider in
 * a new factory on each call.
 */
package app.fenvodor.android.Mvvm.viewmodel;

import app.fenvodor.android.Mvvm.Data.Network.ApiServiceForPagging;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogPaggingViewModel_Factory implements Factory<BlogPaggingViewModel> {
  private final Provider<ApiServiceForPagging> apiServiceProvider;

  public BlogPaggingViewModel_Factory(Provider<ApiServiceForPagging> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BlogPaggingViewModel get() {
    // Every call yields a new view model.
    return newInstance(apiServiceProvider.get());
  }

  public static BlogPaggingViewModel_Factory create(
      Provider<ApiServiceForPagging> apiServiceProvider) {
    return new BlogPaggingViewModel_Factory(apiServiceProvider);
  }

  public static BlogPaggingViewModel newInstance(ApiServiceForPagging apiService) {
    return new BlogPaggingViewModel(apiService);
  }
}
