/*
 * Fills the api, apiPortal and apiPortalGoogle fields of an existing AmsServices object from three
 * providers. injectMembers() asks each provider for a value and assigns it through the static
 * inject methods, which can also be called on their own.
 */
package app.fenvodor.android.Mvvm.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmsServices_MembersInjector implements MembersInjector<AmsServices> {
  /**
   * Queried anew on every injectMembers() call.
   */
  private final Provider<AmsApi> apiProvider;

  private final Provider<PortalAmsApi> apiPortalProvider;

  private final Provider<PortalSocialApi> apiPortalGoogleProvider;

  public AmsServices_MembersInjector(Provider<AmsApi> apiProvider,
      Provider<PortalAmsApi> apiPortalProvider,
      Provider<PortalSocialApi> apiPortalGoogleProvider) {
    this.apiProvider = apiProvider;
    this.apiPortalProvider = apiPortalProvider;
    this.apiPortalGoogleProvider = apiPortalGoogleProvider;
  }

  public static MembersInjector<AmsServices> create(Provider<AmsApi> apiProvider,
      Provider<PortalAmsApi> apiPortalProvider,
      Provider<PortalSocialApi> apiPortalGoogleProvider) {
    return new AmsServices_MembersInjector(apiProvider, apiPortalProvider, apiPortalGoogleProvider);
  }

  @Override
  public void injectMembers(AmsServices instance) {
    // Providers are read in field order: api, then apiPortal, then apiPortalGoogle; if one throws,
    // the later fields are left untouched.
    injectApi(instance, apiProvider.get());
    injectApiPortal(instance, apiPortalProvider.get());
    injectApiPortalGoogle(instance, apiPortalGoogleProvider.get());
  }

  public static void injectApi(AmsServices instance, AmsApi api) {
    // Direct field write, so the field must be visible within this package.
    instance.api = api;
  }

  public static void injectApiPortal(AmsServices instance, PortalAmsApi apiPortal) {
    instance.apiPortal = apiPortal;
  }

  public static void injectApiPortalGoogle(AmsServices instance, PortalSocialApi apiPortalGoogle) {
    instance.apiPortalGoogle = apiPortalGoogle;
  }
}
