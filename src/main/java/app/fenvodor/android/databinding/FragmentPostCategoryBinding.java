/*
 * Binds the fragment_post_category layout and exposes its custom category list view and a progress
 * bar as non-null fields. Inflating the layout leads into bind, which finds both children by ID
 * and builds the instance only if both exist. Otherwise it throws with the resource name of the
 * first missing view, and the root must be a FrameLayout.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

import com.appmysite.baselibrary.custompages.AMSCustomCategoryListView;

public final class FragmentPostCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSCustomCategoryListView custAllPagesView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPostCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull AMSCustomCategoryListView custAllPagesView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.custAllPagesView = custAllPagesView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching is done on
    // the next line when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_post_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookup order decides which ID is reported when both views are missing: custAllPagesView
    // is checked first, so its name appears in the message.
    missingId: {
      id = R.id.custAllPagesView;
      AMSCustomCategoryListView custAllPagesView = ViewBindings.findChildViewById(rootView, id);
      if (custAllPagesView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentPostCategoryBinding((FrameLayout) rootView, custAllPagesView, progressBar);
    }
    // The ID left from the failed lookup becomes a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
