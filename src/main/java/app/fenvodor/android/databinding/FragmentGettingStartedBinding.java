/*
 * Inflates the getting-started layout and holds typed references to its root ConstraintLayout and
 * six child views: three text views, an image and two guidelines. Both inflate overloads end in
 * bind, which looks up every child by resource ID. The holder is built only once all six are
 * found, and otherwise bind throws naming the first absent ID. All fields are final, so one
 * binding stays tied to the view tree it was built from.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class FragmentGettingStartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final ImageView imgAppIcons;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView txtWebsitesToApps;

  @NonNull
  public final TextView websiteToAppDesc;

  private FragmentGettingStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull Guideline centerGuide, @NonNull ImageView imgAppIcons,
      @NonNull Guideline topGuide, @NonNull TextView txtWebsitesToApps,
      @NonNull TextView websiteToAppDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.centerGuide = centerGuide;
    this.imgAppIcons = imgAppIcons;
    this.topGuide = topGuide;
    this.txtWebsitesToApps = txtWebsitesToApps;
    this.websiteToAppDesc = websiteToAppDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root the
    // layout's own top view rather than the parent. A true attachToParent needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_getting_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGettingStartedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it holding the ID
    // that failed. If btn_continue is found but center_guide is not, the message names
    // center_guide, and later views are never searched.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.center_guide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.img_app_icons;
      ImageView imgAppIcons = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcons == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.txt_websites_to_apps;
      TextView txtWebsitesToApps = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsitesToApps == null) {
        break missingId;
      }

      id = R.id.website_to_app_desc;
      TextView websiteToAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (websiteToAppDesc == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // passed to bind throws ClassCastException.
      return new FragmentGettingStartedBinding((ConstraintLayout) rootView, btnContinue,
          centerGuide, imgAppIcons, topGuide, txtWebsitesToApps, websiteToAppDesc);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the error names the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
