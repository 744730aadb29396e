/*
 * Supplies navigation directions out of the web view screen: each static factory wraps one action
 * id in an ActionOnlyNavDirections with no arguments, which a caller passes to
 * NavController.navigate.
 */
package app.fenvodor.android.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.fenvodor.android.R;

public class CustomAppWebViewFragmentDirections {
  /**
   * Private, so the class is never instantiated and serves only as a holder of static factories.
   */
  private CustomAppWebViewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCustomAppWebViewFragmentToMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_customAppWebViewFragment_to_menuFragment);
  }

  @NonNull
  public static NavDirections actionCustomAppWebViewFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_customAppWebViewFragment_to_settingsFragment);
  }
}
