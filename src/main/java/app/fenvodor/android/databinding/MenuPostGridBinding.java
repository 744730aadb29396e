/*
 * Binds the menu_post_grid layout: a RelativeLayout root holding a card with an image, a date text
 * and a description text. The inflate overloads build the tree and call bind. bind takes the root
 * as gridViewItems, then looks up postCardView, postDateView, postDescView and postImageView in
 * order, throwing a NullPointerException that names the first missing id.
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

public final class MenuPostGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, set by cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout gridViewItems;

  /**
   * Looked up as a descendant of the root like the three views after it; bind does not check that
   * they sit inside this card.
   */
  @NonNull
  public final CardView postCardView;

  @NonNull
  public final TextView postDateView;

  @NonNull
  public final TextView postDescView;

  @NonNull
  public final ImageView postImageView;

  private MenuPostGridBinding(@NonNull RelativeLayout rootView,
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
  public static MenuPostGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPostGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's RelativeLayout root, which is the
    // view bind casts twice.
    View root = inflater.inflate(R.layout.menu_post_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPostGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root cast runs before id is first assigned. No break can happen until id holds
      // R.id.postCardView, which keeps id set wherever the error message is built. A root of
      // another class throws ClassCastException here.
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

      // For example, if only postImageView is missing, the three views found before it are dropped
      // and the message names postImageView.
      id = R.id.postImageView;
      ImageView postImageView = ViewBindings.findChildViewById(rootView, id);
      if (postImageView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every public field is non-null.
      return new MenuPostGridBinding((RelativeLayout) rootView, gridViewItems, postCardView,
          postDateView, postDescView, postImageView);
    }
    // getResourceName gives the readable package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
