/*
 * Builds navigation directions without arguments, leading from the settings screen to the web view
 * or menu screen.
 */
package app.fenvodor.android.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.fenvodor.android.R;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToCustomAppWebViewFragment() {
    // The navigation graph must define this action for the current destination, or
    // NavController.navigate rejects it at runtime.
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_customAppWebViewFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_menuFragment);
  }
}
