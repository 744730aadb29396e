/*
 * Inflates or binds the new_toolbar layout and stores typed references to its RelativeLayout root
 * and twenty-one child views: seven images, ten RelativeLayouts, a LinearLayout, a ComposeView, a
 * heading text and a plain View. bind looks each child up by id in a fixed order and jumps to one
 * shared throw on the first miss. Otherwise it passes all of them plus the root to the private
 * constructor. The two inflate overloads only create the view tree and delegate to bind, so every
 * construction path runs the same checks.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

/**
 * Holds no state beyond these view references, and each instance is tied to the single tree that
 * bind received.
 */
public final class NewToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBackButton;

  @NonNull
  public final ImageView imageCross;

  @NonNull
  public final ImageView imageElipse;

  @NonNull
  public final ImageView imageHamburger;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final ImageView imageforward;

  @NonNull
  public final RelativeLayout relateBack;

  @NonNull
  public final RelativeLayout relateBackforward;

  @NonNull
  public final RelativeLayout relateBackicon;

  @NonNull
  public final RelativeLayout relateClick;

  @NonNull
  public final RelativeLayout relateCross;

  @NonNull
  public final RelativeLayout relateFroward;

  @NonNull
  public final RelativeLayout relateHamburger;

  /**
   * relateOptions and relateoptions are different fields with different ids and types, this one a
   * RelativeLayout and the next a LinearLayout. A rename that merged their case would make the two
   * names collide.
   */
  @NonNull
  public final RelativeLayout relateOptions;

  @NonNull
  public final RelativeLayout relateRefresh;

  @NonNull
  public final LinearLayout relateoptions;

  /**
   * Typed as ComposeView, the view that hosts Jetpack Compose content inside a view layout.
   */
  @NonNull
  public final ComposeView relativeComposeView;

  @NonNull
  public final RelativeLayout relativeFragment;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot() return the same
   * instance.
   */
  @NonNull
  public final RelativeLayout relativeToolbar;

  @NonNull
  public final TextView toolBarHeading;

  /**
   * Typed only as View, so any widget that carries the viewProfile id satisfies bind.
   */
  @NonNull
  public final View viewProfile;

  /**
   * The argument order must match the long call at the end of bind. Many neighbouring parameters
   * share a type, so swapping two of them there would still compile and bind the wrong fields.
   */
  private NewToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageBackButton, @NonNull ImageView imageCross,
      @NonNull ImageView imageElipse, @NonNull ImageView imageHamburger,
      @NonNull ImageView imageRefresh, @NonNull ImageView imageforward,
      @NonNull RelativeLayout relateBack, @NonNull RelativeLayout relateBackforward,
      @NonNull RelativeLayout relateBackicon, @NonNull RelativeLayout relateClick,
      @NonNull RelativeLayout relateCross, @NonNull RelativeLayout relateFroward,
      @NonNull RelativeLayout relateHamburger, @NonNull RelativeLayout relateOptions,
      @NonNull RelativeLayout relateRefresh, @NonNull LinearLayout relateoptions,
      @NonNull ComposeView relativeComposeView, @NonNull RelativeLayout relativeFragment,
      @NonNull RelativeLayout relativeToolbar, @NonNull TextView toolBarHeading,
      @NonNull View viewProfile) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageBackButton = imageBackButton;
    this.imageCross = imageCross;
    this.imageElipse = imageElipse;
    this.imageHamburger = imageHamburger;
    this.imageRefresh = imageRefresh;
    this.imageforward = imageforward;
    this.relateBack = relateBack;
    this.relateBackforward = relateBackforward;
    this.relateBackicon = relateBackicon;
    this.relateClick = relateClick;
    this.relateCross = relateCross;
    this.relateFroward = relateFroward;
    this.relateHamburger = relateHamburger;
    this.relateOptions = relateOptions;
    this.relateRefresh = relateRefresh;
    this.relateoptions = relateoptions;
    this.relativeComposeView = relativeComposeView;
    this.relativeFragment = relativeFragment;
    this.relativeToolbar = relativeToolbar;
    this.toolBarHeading = toolBarHeading;
    this.viewProfile = viewProfile;
  }

  /**
   * Returns the RelativeLayout root, the view to add to a container or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation and attaching is done separately.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.new_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-one lookups run in this order, and the first null jumps past the return to the throw
    // with id still set. For example, a tree lacking both imageCross and relateRefresh reports
    // only imageCross.
    missingId: {
      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageBackButton;
      ImageView imageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageBackButton == null) {
        break missingId;
      }

      id = R.id.imageCross;
      ImageView imageCross = ViewBindings.findChildViewById(rootView, id);
      if (imageCross == null) {
        break missingId;
      }

      id = R.id.imageElipse;
      ImageView imageElipse = ViewBindings.findChildViewById(rootView, id);
      if (imageElipse == null) {
        break missingId;
      }

      id = R.id.imageHamburger;
      ImageView imageHamburger = ViewBindings.findChildViewById(rootView, id);
      if (imageHamburger == null) {
        break missingId;
      }

      id = R.id.imageRefresh;
      ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      id = R.id.imageforward;
      ImageView imageforward = ViewBindings.findChildViewById(rootView, id);
      if (imageforward == null) {
        break missingId;
      }

      id = R.id.relateBack;
      RelativeLayout relateBack = ViewBindings.findChildViewById(rootView, id);
      if (relateBack == null) {
        break missingId;
      }

      id = R.id.relate_backforward;
      RelativeLayout relateBackforward = ViewBindings.findChildViewById(rootView, id);
      if (relateBackforward == null) {
        break missingId;
      }

      id = R.id.relate_backicon;
      RelativeLayout relateBackicon = ViewBindings.findChildViewById(rootView, id);
      if (relateBackicon == null) {
        break missingId;
      }

      id = R.id.relateClick;
      RelativeLayout relateClick = ViewBindings.findChildViewById(rootView, id);
      if (relateClick == null) {
        break missingId;
      }

      id = R.id.relateCross;
      RelativeLayout relateCross = ViewBindings.findChildViewById(rootView, id);
      if (relateCross == null) {
        break missingId;
      }

      id = R.id.relate_froward;
      RelativeLayout relateFroward = ViewBindings.findChildViewById(rootView, id);
      if (relateFroward == null) {
        break missingId;
      }

      id = R.id.relateHamburger;
      RelativeLayout relateHamburger = ViewBindings.findChildViewById(rootView, id);
      if (relateHamburger == null) {
        break missingId;
      }

      id = R.id.relateOptions;
      RelativeLayout relateOptions = ViewBindings.findChildViewById(rootView, id);
      if (relateOptions == null) {
        break missingId;
      }

      id = R.id.relateRefresh;
      RelativeLayout relateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (relateRefresh == null) {
        break missingId;
      }

      // Differs from R.id.relateOptions only by case, and both lookups must succeed.
      id = R.id.relateoptions;
      LinearLayout relateoptions = ViewBindings.findChildViewById(rootView, id);
      if (relateoptions == null) {
        break missingId;
      }

      id = R.id.relativeComposeView;
      // If a view with this id exists but is not a ComposeView, the assignment throws
      // ClassCastException instead of the missing-view exception.
      ComposeView relativeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (relativeComposeView == null) {
        break missingId;
      }

      id = R.id.relativeFragment;
      RelativeLayout relativeFragment = ViewBindings.findChildViewById(rootView, id);
      if (relativeFragment == null) {
        break missingId;
      }

      // This cast sits between lookups rather than first, so a root that is not a RelativeLayout
      // is detected only after the earlier lookups all succeed.
      RelativeLayout relativeToolbar = (RelativeLayout) rootView;

      id = R.id.toolBarHeading;
      TextView toolBarHeading = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHeading == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      View viewProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewProfile == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, and the same object also fills
      // relativeToolbar.
      return new NewToolbarBinding((RelativeLayout) rootView, imageBack, imageBackButton, imageCross,
          imageElipse, imageHamburger, imageRefresh, imageforward, relateBack, relateBackforward,
          relateBackicon, relateClick, relateCross, relateFroward, relateHamburger, relateOptions,
          relateRefresh, relateoptions, relativeComposeView, relativeFragment, relativeToolbar,
          toolBarHeading, viewProfile);
    }
    // getResourceName turns the failing id into its full resource name, for example one ending in
    // id/toolBarHeading, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
