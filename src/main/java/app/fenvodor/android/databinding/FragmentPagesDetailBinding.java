/*
 * Binds the page-detail layout, a FrameLayout root with an AMSCustomPageView and a ProgressBar.
 * The inflate overloads produce the root and call bind. bind looks up both children by ID and
 * throws on the first one missing. The screen then uses the fields directly for page content and a
 * loading indicator.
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

import com.appmysite.baselibrary.custompages.AMSCustomPageView;

public final class FragmentPagesDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSCustomPageView custPagesView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPagesDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AMSCustomPageView custPagesView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.custPagesView = custPagesView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_pages_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagesDetailBinding bind(@NonNull View rootView) {
    int id;
    // custPagesView is checked before progressBar, and id keeps the last ID tried, so a missing
    // page view is reported even when the progress bar is also absent.
    missingId: {
      id = R.id.custPagesView;
      AMSCustomPageView custPagesView = ViewBindings.findChildViewById(rootView, id);
      if (custPagesView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of any other type passed to bind throws
      // ClassCastException.
      return new FragmentPagesDetailBinding((FrameLayout) rootView, custPagesView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
