/*
 * Inflates the menu_post_list layout, or wraps an already inflated copy, and holds typed
 * references to its RelativeLayout root and to the card, date, description and image views inside
 * it. Both inflate overloads end in bind. bind looks up each child by id and either builds the
 * holder through the private constructor or throws, naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class MenuPostListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, since bind gets it by casting the root instead of searching the
   * children.
   */
  @NonNull
  public final RelativeLayout gridViewItems;

  @NonNull
  public final CardView postCardView;

  @NonNull
  public final TextView postDateView;

  @NonNull
  public final TextView postDescView;

  @NonNull
  public final ImageView postImageView;

  private MenuPostListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gridViewItems, @NonNull CardView postCardView,
      @NonNull TextView postDateView, @NonNull TextView postDescView,
      @NonNull ImageView postImageView) {
    this.rootView = rootView;
    this.gridViewItems = gridViewItems;
    this.postCardView = postCardView;
    this.postDateView = postDateView;
    this.postDescView = postDescView;
    this.postImageView = postImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPostListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new tree detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build layout params, and attaching is
    // done by hand below. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.menu_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPostListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding that view's id, so the exception
    // names only the first missing view in lookup order.
    missingId: {
      RelativeLayout gridViewItems = (RelativeLayout) rootView;

      id = R.id.postCardView;
      CardView postCardView = ViewBindings.findChildViewById(rootView, id);
      if (postCardView == null) {
        break missingId;
      }

      id = R.id.postDateView;
      TextView postDateView = ViewBindings.findChildViewById(rootView, id);
      if (postDateView == null) {
        break missingId;
      }

      id = R.id.postDescView;
      TextView postDescView = ViewBindings.findChildViewById(rootView, id);
      if (postDescView == null) {
        break missingId;
      }

      id = R.id.postImageView;
      ImageView postImageView = ViewBindings.findChildViewById(rootView, id);
      if (postImageView == null) {
        break missingId;
      }

      return new MenuPostListBinding((RelativeLayout) rootView, gridViewItems, postCardView,
          postDateView, postDescView, postImageView);
    }
    // getResourceName gives the full resource name, so a missing date view yields a message ending
    // in id/postDateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
