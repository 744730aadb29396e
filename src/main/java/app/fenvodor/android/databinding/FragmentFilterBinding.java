/*
 * Binds R.layout.fragment_filter, rooted in a RelativeLayout, to typed fields: an AMSButtonView,
 * two LinearLayouts, an AMSTitleBar and four TextViews. inflate builds the layout and passes the
 * root to bind. bind resolves eight ids in a fixed order and returns the binding only when all of
 * them are present. The first absent id ends the lookups and is reported in a
 * NullPointerException.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

import com.appmysite.baselibrary.button.AMSButtonView;
import com.appmysite.baselibrary.titlebar.AMSTitleBar;

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSButtonView btnApply;

  /**
   * Typed LinearLayout, so the view under R.id.layout_categories must be a LinearLayout; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutCategories;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final AMSTitleBar titleBarFilter;

  @NonNull
  public final TextView txtCat;

  @NonNull
  public final TextView txtSubCat;

  @NonNull
  public final TextView txtSubTags;

  @NonNull
  public final TextView txtTags;

  /**
   * Private, so bind is the only source of instances, and each argument has passed its null check.
   */
  private FragmentFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSButtonView btnApply, @NonNull LinearLayout layoutCategories,
      @NonNull LinearLayout layoutTags, @NonNull AMSTitleBar titleBarFilter,
      @NonNull TextView txtCat, @NonNull TextView txtSubCat, @NonNull TextView txtSubTags,
      @NonNull TextView txtTags) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.layoutCategories = layoutCategories;
    this.layoutTags = layoutTags;
    this.titleBarFilter = titleBarFilter;
    this.txtCat = txtCat;
    this.txtSubCat = txtSubCat;
    this.txtSubTags = txtSubTags;
    this.txtTags = txtTags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Breaking out carries the failed id to the error path; completing all eight lookups returns
    // instead.
    missingId: {
      id = R.id.btnApply;
      // Searches rootView's descendants. Null means no view in the layout carries this id.
      AMSButtonView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.layout_categories;
      LinearLayout layoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategories == null) {
        break missingId;
      }

      id = R.id.layout_tags;
      LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.title_bar_filter;
      AMSTitleBar titleBarFilter = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFilter == null) {
        break missingId;
      }

      id = R.id.txt_cat;
      TextView txtCat = ViewBindings.findChildViewById(rootView, id);
      if (txtCat == null) {
        break missingId;
      }

      id = R.id.txt_sub_cat;
      TextView txtSubCat = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCat == null) {
        break missingId;
      }

      id = R.id.txt_sub_tags;
      TextView txtSubTags = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTags == null) {
        break missingId;
      }

      id = R.id.txt_tags;
      TextView txtTags = ViewBindings.findChildViewById(rootView, id);
      if (txtTags == null) {
        break missingId;
      }

      return new FragmentFilterBinding((RelativeLayout) rootView, btnApply, layoutCategories,
          layoutTags, titleBarFilter, txtCat, txtSubCat, txtSubTags, txtTags);
    }
    // For example, if layout_tags were absent, btnApply and layout_categories are found first, and
    // id is then R.id.layout_tags. The message names layout_tags, and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
