/*
 * Inflates or binds the my_apps_recyclerview_background layout and exposes its ConstraintLayout
 * root, an image view and a card view. bind looks up the image first and then the card, and throws
 * naming whichever id is absent first.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class MyAppsRecyclerviewBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Found separately from iconImage; nothing here checks whether the image sits inside this card.
   */
  @NonNull
  public final CardView imageCard;

  private MyAppsRecyclerviewBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull CardView imageCard) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.imageCard = imageCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAppsRecyclerviewBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAppsRecyclerviewBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attaching by hand lets the root take layout params from the
    // parent, while the caller decides whether it is added to the parent.
    View root = inflater.inflate(R.layout.my_apps_recyclerview_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAppsRecyclerviewBackgroundBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a lookup returned null, and id then holds that lookup's id; for
    // example it holds image_card if only the card is missing.
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.image_card;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      return new MyAppsRecyclerviewBackgroundBinding((ConstraintLayout) rootView, iconImage,
          imageCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
