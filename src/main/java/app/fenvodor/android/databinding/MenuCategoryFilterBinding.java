/*
 * Binds the menu_category_filter layout: a RelativeLayout root with a checkbox and a category name
 * text. bind looks up checkBoxItem and txt_cat_name, uses the root itself as rootMainFilter, and
 * throws a NullPointerException naming the first missing id.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class MenuCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxItem;

  /**
   * Holds the same RelativeLayout as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rootMainFilter;

  @NonNull
  public final TextView txtCatName;

  private MenuCategoryFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxItem, @NonNull RelativeLayout rootMainFilter,
      @NonNull TextView txtCatName) {
    this.rootView = rootView;
    this.checkBoxItem = checkBoxItem;
    this.rootMainFilter = rootMainFilter;
    this.txtCatName = txtCatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because both the rootMainFilter step and the constructor
   * call cast it to that class.
   */
  @NonNull
  public static MenuCategoryFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBoxItem;
      CheckBox checkBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItem == null) {
        break missingId;
      }

      // No lookup happens at this step, so id keeps its previous value and no missing-view exit is
      // possible here.
      RelativeLayout rootMainFilter = (RelativeLayout) rootView;

      id = R.id.txt_cat_name;
      TextView txtCatName = ViewBindings.findChildViewById(rootView, id);
      if (txtCatName == null) {
        break missingId;
      }

      return new MenuCategoryFilterBinding((RelativeLayout) rootView, checkBoxItem, rootMainFilter,
          txtCatName);
    }
    // For example, if checkBoxItem is present but txt_cat_name is not, id was last set to
    // R.id.txt_cat_name, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
