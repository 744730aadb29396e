/*
 * Binds R.layout.fragment_custom_web, whose one required child is an AMSWebView under
 * custom_webview. inflate builds the layout and passes the root to bind. bind returns the binding
 * when that view is found, and otherwise throws NullPointerException naming the id.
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

import com.appmysite.baselibrary.webview.AMSWebView;

public final class FragmentCustomWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSWebView customWebview;

  private FragmentCustomWebBinding(@NonNull FrameLayout rootView,
      @NonNull AMSWebView customWebview) {
    this.rootView = rootView;
    this.customWebview = customWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself. Attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_custom_web, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.custom_webview;
      AMSWebView customWebview = ViewBindings.findChildViewById(rootView, id);
      if (customWebview == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown.
      return new FragmentCustomWebBinding((FrameLayout) rootView, customWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
