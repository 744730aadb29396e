/*
 * Binds the multi-site layout, whose FrameLayout root holds one AMSMergeAppView. Both inflate
 * overloads produce the root and hand it to bind. bind finds that child by ID or throws with the
 * ID's resource name. The result is an immutable pair of root and merge-app view.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

import com.appmysite.baselibrary.mergeapp.AMSMergeAppView;

public final class FragmentMultiSiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSMergeAppView amsMergeApp;

  private FragmentMultiSiteBinding(@NonNull FrameLayout rootView,
      @NonNull AMSMergeAppView amsMergeApp) {
    this.rootView = rootView;
    this.amsMergeApp = amsMergeApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides only whether the new root is added to parent; inflation itself never
    // attaches, so the returned binding always wraps the layout's own root.
    View root = inflater.inflate(R.layout.fragment_multi_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiSiteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the single failure path after it build the message once, from
    // whichever ID was last assigned.
    missingId: {
      id = R.id.ams_merge_app;
      AMSMergeAppView amsMergeApp = ViewBindings.findChildViewById(rootView, id);
      if (amsMergeApp == null) {
        break missingId;
      }

      // Reached only when the merge-app view exists; the FrameLayout cast fails if bind is given a
      // root of another type.
      return new FragmentMultiSiteBinding((FrameLayout) rootView, amsMergeApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
