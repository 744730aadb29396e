/*
 * Builds navigation directions without arguments, leading from the menu screen to the web view or
 * settings screen, one action id per factory.
 */
package app.fenvodor.android.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.fenvodor.android.R;

public class MenuFragmentDirections {
  private MenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMenuFragmentToCustomAppWebViewFragment() {
    // Each call creates a new object whose argument bundle is empty, so the destination receives
    // no extras.
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_customAppWebViewFragment);
  }

  @NonNull
  public static NavDirections actionMenuFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_settingsFragment);
  }
}
