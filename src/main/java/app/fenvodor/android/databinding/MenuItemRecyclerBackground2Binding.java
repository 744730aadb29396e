/*
 * Binds the menu_item_recycler_background2 layout: a ConstraintLayout with an icon image and a
 * name text. bind looks up img_icon and then tv_menu_item_name. The root itself is exposed as the
 * public field root, and if either lookup fails bind throws a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class MenuItemRecyclerBackground2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Holds the same reference as rootView, so root and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMenuItemName;

  private MenuItemRecyclerBackground2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout root,
      @NonNull TextView tvMenuItemName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.root = root;
    this.tvMenuItemName = tvMenuItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemRecyclerBackground2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemRecyclerBackground2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; only a true attachToParent adds it to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.menu_item_recycler_background2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemRecyclerBackground2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Taken by cast between the two lookups; id still holds R.id.img_icon, but that lookup has
      // already succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // For example, with img_icon present and tv_menu_item_name absent, the thrown message names
      // tv_menu_item_name.
      id = R.id.tv_menu_item_name;
      TextView tvMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemName == null) {
        break missingId;
      }

      // rootView fills both the private root and the public root field.
      return new MenuItemRecyclerBackground2Binding((ConstraintLayout) rootView, imgIcon, root,
          tvMenuItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
