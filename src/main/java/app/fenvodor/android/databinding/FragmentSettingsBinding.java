/*
 * Binds the fragment_settings layout, exposing an image view and a settings view as non-null
 * fields. Inflating the layout hands the root to bind, which looks up img_empty_settings and then
 * settingView by ID. It builds an instance only when both are found, and otherwise throws with the
 * missing view's resource name. The root must be a ConstraintLayout.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

import com.appmysite.baselibrary.settings.AMSSettingView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind requires a root of that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmptySettings;

  @NonNull
  public final AMSSettingView settingView;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEmptySettings, @NonNull AMSSettingView settingView) {
    this.rootView = rootView;
    this.imgEmptySettings = imgEmptySettings;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root; attaching happens next, and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If img_empty_settings is missing, id equals R.id.img_empty_settings at the break, and
    // settingView is never looked up.
    missingId: {
      id = R.id.img_empty_settings;
      ImageView imgEmptySettings = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptySettings == null) {
        break missingId;
      }

      id = R.id.settingView;
      AMSSettingView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, imgEmptySettings, settingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
