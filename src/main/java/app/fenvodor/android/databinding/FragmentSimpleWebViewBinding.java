/*
 * Binds the fragment_simple_web_view layout, exposing its single AMSSimpleWebView child alongside
 * the FrameLayout root. The inflate overloads build the tree and hand it to bind. bind looks up
 * the one required child and throws a NullPointerException naming simple_webview if it is absent.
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

import com.appmysite.baselibrary.webview.AMSSimpleWebView;

public final class FragmentSimpleWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this binding checks. The generic lookup returns it typed to the field, so the
   * view with this id must be an AMSSimpleWebView.
   */
  @NonNull
  public final AMSSimpleWebView simpleWebview;

  private FragmentSimpleWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull AMSSimpleWebView simpleWebview) {
    this.rootView = rootView;
    this.simpleWebview = simpleWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the FrameLayout root itself, so the
    // cast in bind holds.
    View root = inflater.inflate(R.layout.fragment_simple_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleWebViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.simple_webview;
      AMSSimpleWebView simpleWebview = ViewBindings.findChildViewById(rootView, id);
      if (simpleWebview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a view of another class throws ClassCastException here
      // rather than the missing-view exception.
      return new FragmentSimpleWebViewBinding((FrameLayout) rootView, simpleWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
