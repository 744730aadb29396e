/*
 * Binds the views of R.layout.drawer_layout to typed final fields, so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout, optionally adds it to a parent,
 * and passes the root to bind. bind looks up fifteen child ids in a fixed order and builds the
 * binding only when every one resolves. The first id that finds nothing stops the lookups and is
 * reported in a NullPointerException that names it. The binding holds only the view references it
 * was given and keeps no other state.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class DrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAppsMenu;

  @NonNull
  public final ImageView imgCall;

  /**
   * Typed LinearLayout, so the view under R.id.img_close must be a LinearLayout; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout imgClose;

  @NonNull
  public final ImageView imgCloseDrawer;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RecyclerView menuItemsRecycler;

  /**
   * Typed ConstraintLayout, so the view under R.id.menu_share_recycler must be a ConstraintLayout;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout menuShareRecycler;

  @NonNull
  public final View shareViewLine;

  @NonNull
  public final View topViewLine;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtShare;

  /**
   * Private, so instances come only from bind, which passes each argument after checking that it
   * is non-null.
   */
  private DrawerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAppsMenu,
      @NonNull ImageView imgCall, @NonNull LinearLayout imgClose,
      @NonNull ImageView imgCloseDrawer, @NonNull ImageView imgEmail,
      @NonNull ImageView imgSettings, @NonNull ImageView imgShare,
      @NonNull RecyclerView menuItemsRecycler, @NonNull ConstraintLayout menuShareRecycler,
      @NonNull View shareViewLine, @NonNull View topViewLine, @NonNull TextView tvAppName,
      @NonNull TextView txtCall, @NonNull TextView txtEmail, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.imgAppsMenu = imgAppsMenu;
    this.imgCall = imgCall;
    this.imgClose = imgClose;
    this.imgCloseDrawer = imgCloseDrawer;
    this.imgEmail = imgEmail;
    this.imgSettings = imgSettings;
    this.imgShare = imgShare;
    this.menuItemsRecycler = menuItemsRecycler;
    this.menuShareRecycler = menuShareRecycler;
    this.shareViewLine = shareViewLine;
    this.topViewLine = topViewLine;
    this.tvAppName = tvAppName;
    this.txtCall = txtCall;
    this.txtEmail = txtEmail;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as ConstraintLayout rather than the plain
    // View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout parameters for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params that suit it. false makes inflate
    // return the layout's own root rather than the parent, and the attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Labeled block. Falling through to the return builds the binding, while any break skips to
    // the error path with id still holding the id that failed.
    missingId: {
      id = R.id.img_apps_menu;
      // Searches rootView's descendants for the id. A null result means the layout has no view
      // with this id.
      ImageView imgAppsMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgAppsMenu == null) {
        break missingId;
      }

      id = R.id.img_call;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.img_close;
      LinearLayout imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_close_drawer;
      ImageView imgCloseDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDrawer == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.menu_items_recycler;
      RecyclerView menuItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsRecycler == null) {
        break missingId;
      }

      id = R.id.menu_share_recycler;
      ConstraintLayout menuShareRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuShareRecycler == null) {
        break missingId;
      }

      id = R.id.share_view_line;
      View shareViewLine = ViewBindings.findChildViewById(rootView, id);
      if (shareViewLine == null) {
        break missingId;
      }

      id = R.id.top_view_line;
      View topViewLine = ViewBindings.findChildViewById(rootView, id);
      if (topViewLine == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.txt_call;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The order above decides which id is
      // reported when several are absent.
      return new DrawerLayoutBinding((ConstraintLayout) rootView, imgAppsMenu, imgCall, imgClose,
          imgCloseDrawer, imgEmail, imgSettings, imgShare, menuItemsRecycler, menuShareRecycler,
          shareViewLine, topViewLine, tvAppName, txtCall, txtEmail, txtShare);
    }
    // For example, if img_call were absent, img_apps_menu is found first, then the block breaks
    // with id equal to R.id.img_call. getResourceName turns that id into the package:id/img_call
    // form appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
