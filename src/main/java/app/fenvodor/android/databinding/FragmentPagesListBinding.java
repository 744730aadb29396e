/*
 * Binds the page-list layout, a FrameLayout root with an AMSCustomPageListView and a ProgressBar.
 * Both inflate overloads end in bind, which finds the two children by ID. bind builds the binding
 * only when both exist, and otherwise throws naming the missing one. Callers read the final fields
 * rather than searching the tree each time.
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

public final class FragmentPagesListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSCustomPageListView custAllPagesView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPagesListBinding(@NonNull FrameLayout rootView,
      @NonNull AMSCustomPageListView custAllPagesView, @NonNull ProgressBar progressBar) {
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
  public static FragmentPagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the caller or the attachToParent branch decides
    // where the view goes; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagesListBinding bind(@NonNull View rootView) {
    int id;
    // The list view is looked up first. Because id is assigned before each lookup, the break after
    // a null result leaves the ID to report.
    missingId: {
      id = R.id.custAllPagesView;
      AMSCustomPageListView custAllPagesView = ViewBindings.findChildViewById(rootView, id);
      if (custAllPagesView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both children are non-null here; the FrameLayout cast is the remaining assumption about
      // the layout's top view.
      return new FragmentPagesListBinding((FrameLayout) rootView, custAllPagesView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
