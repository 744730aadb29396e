/*
 * Inflates or binds the multi_site_background layout, whose ConstraintLayout root holds a flag
 * image, a radio button and three text views, and keeps each as a final field. bind resolves the
 * five children by id in a fixed order before it casts the root, then hands everything to the
 * private constructor. inflate only creates the tree and delegates to bind.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class MultiSiteBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView txtMultiSiteCountry;

  @NonNull
  public final TextView txtMultiSiteDomain;

  @NonNull
  public final TextView txtMultiSiteHead;

  /**
   * Only bind calls this, after confirming that each child is non-null, and the NonNull field
   * annotations rely on that check.
   */
  private MultiSiteBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFlag,
      @NonNull RadioButton radioButton, @NonNull TextView txtMultiSiteCountry,
      @NonNull TextView txtMultiSiteDomain, @NonNull TextView txtMultiSiteHead) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.radioButton = radioButton;
    this.txtMultiSiteCountry = txtMultiSiteCountry;
    this.txtMultiSiteDomain = txtMultiSiteDomain;
    this.txtMultiSiteHead = txtMultiSiteHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSiteBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // The form with no parent: the root gets no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSiteBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_site_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSiteBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so if both the radio button and the domain text are absent,
    // the message names radio_button.
    missingId: {
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.txt_multi_site_country;
      TextView txtMultiSiteCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiSiteCountry == null) {
        break missingId;
      }

      id = R.id.txt_multi_site_domain;
      TextView txtMultiSiteDomain = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiSiteDomain == null) {
        break missingId;
      }

      id = R.id.txt_multi_site_head;
      TextView txtMultiSiteHead = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiSiteHead == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout throws ClassCastException only once all five lookups succeed.
      return new MultiSiteBackgroundBinding((ConstraintLayout) rootView, imgFlag, radioButton,
          txtMultiSiteCountry, txtMultiSiteDomain, txtMultiSiteHead);
    }
    // getResourceName returns a name of the form package:id/img_flag, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
