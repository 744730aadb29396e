/*
 * Binds the fragment_post_tags layout, exposing a custom page list view and a progress bar as
 * non-null fields. Inflating the layout leads to bind, which looks up custAllTagsView first and
 * then progressBar. It builds an instance only when both exist, and otherwise throws with the
 * first missing view's resource name. The root must be a FrameLayout.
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

import com.appmysite.baselibrary.custompages.AMSCustomPageListView;

public final class FragmentPostTagsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSCustomPageListView custAllTagsView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPostTagsBinding(@NonNull FrameLayout rootView,
      @NonNull AMSCustomPageListView custAllTagsView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.custAllTagsView = custAllTagsView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's root and not the parent; attaching follows, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // If both views are missing, custAllTagsView is reported, because it is checked first.
    missingId: {
      id = R.id.custAllTagsView;
      AMSCustomPageListView custAllTagsView = ViewBindings.findChildViewById(rootView, id);
      if (custAllTagsView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentPostTagsBinding((FrameLayout) rootView, custAllTagsView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
