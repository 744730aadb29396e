/*
 * Binds the fragment_post_filter_category layout to four required views: a done button, a recycler
 * view, a progress bar and a title bar. Either inflate method builds the view tree and hands its
 * root to bind, which looks up each child by ID in the order the fields are declared. An instance
 * is built only after all four are found, so no field is ever null; otherwise the first missing ID
 * is turned into its resource name and thrown. The root must be a RelativeLayout.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

import com.appmysite.baselibrary.button.AMSButtonView;
import com.appmysite.baselibrary.titlebar.AMSTitleBar;

public final class FragmentPostFilterCategoryBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind requires a root of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMSButtonView btnDone;

  @NonNull
  public final RecyclerView categoryItemsRecycler2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AMSTitleBar titleBarFilterCat;

  /**
   * Private, so the only way to obtain an instance is through bind, which checks every view first.
   */
  private FragmentPostFilterCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AMSButtonView btnDone, @NonNull RecyclerView categoryItemsRecycler2,
      @NonNull ProgressBar progressBar, @NonNull AMSTitleBar titleBarFilterCat) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.categoryItemsRecycler2 = categoryItemsRecycler2;
    this.progressBar = progressBar;
    this.titleBarFilterCat = titleBarFilterCat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout's root and not the parent; attaching
    // happens afterwards, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostFilterCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: if btnDone and category_items_recycler2 are found but progressBar is not, id is
    // R.id.progressBar at the break, and title_bar_filter_cat is never searched.
    missingId: {
      id = R.id.btnDone;
      AMSButtonView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.category_items_recycler2;
      RecyclerView categoryItemsRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryItemsRecycler2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar_filter_cat;
      AMSTitleBar titleBarFilterCat = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFilterCat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentPostFilterCategoryBinding((RelativeLayout) rootView, btnDone,
          categoryItemsRecycler2, progressBar, titleBarFilterCat);
    }
    // The ID left from the failed lookup becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
