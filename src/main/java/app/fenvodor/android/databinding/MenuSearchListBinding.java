/*
 * Inflates or binds the menu_search_list layout and keeps its RelativeLayout root, two image views
 * and a text view as final fields. The inflate overloads and bind share one path: inflate creates
 * the tree, and bind checks that each required child exists and packs them into a new holder.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class MenuSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, not a child, so it and rootView are the same instance.
   */
  @NonNull
  public final RelativeLayout gridViewItems;

  @NonNull
  public final ImageView imgSearchEnd;

  @NonNull
  public final ImageView imgSearchLeft;

  @NonNull
  public final TextView txtSearch;

  private MenuSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gridViewItems, @NonNull ImageView imgSearchEnd,
      @NonNull ImageView imgSearchLeft, @NonNull TextView txtSearch) {
    this.rootView = rootView;
    this.gridViewItems = gridViewItems;
    this.imgSearchEnd = imgSearchEnd;
    this.imgSearchLeft = imgSearchLeft;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so the layout params come from parent even when
    // the view is left unattached.
    View root = inflater.inflate(R.layout.menu_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSearchListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any child is checked.
      RelativeLayout gridViewItems = (RelativeLayout) rootView;

      id = R.id.img_search_end;
      // A view that has this id but is not an ImageView throws ClassCastException at this
      // assignment, not the missing-view exception.
      ImageView imgSearchEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchEnd == null) {
        break missingId;
      }

      id = R.id.img_search_left;
      ImageView imgSearchLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchLeft == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new MenuSearchListBinding((RelativeLayout) rootView, gridViewItems, imgSearchEnd,
          imgSearchLeft, txtSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
