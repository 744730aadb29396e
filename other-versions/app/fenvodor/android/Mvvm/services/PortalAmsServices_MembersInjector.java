/*
 * Fills the api field of an existing PortalAmsServices object: injectMembers() takes one
 * PortalAmsApi from the provider and hands it to injectApi(), which writes the field directly.
 */
package app.fenvodor.android.Mvvm.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortalAmsServices_MembersInjector implements MembersInjector<PortalAmsServices> {
  private final Provider<PortalAmsApi> apiProvider;

  public PortalAmsServices_MembersInjector(Provider<PortalAmsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PortalAmsServices> create(Provider<PortalAmsApi> apiProvider) {
    return new PortalAmsServices_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PortalAmsServices instance) {
    // Fetches from the provider on each call rather than caching a value here.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(PortalAmsServices instance, PortalAmsApi api) {
    instance.api = api;
  }
}
