/*
 * Binds R.layout.fragment_custom_app_web_view: a TextView, a WebView, a ProgressBar, a
 * SwipeRefreshLayout and an included toolbar. inflate builds the layout and passes its root to
 * bind. bind resolves five ids in order and throws NullPointerException naming the first one it
 * cannot find. The toolbar id resolves to the root of an included layout. That root is wrapped in
 * its own NewToolbarBinding, and its children are reached through that nested binding.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class FragmentCustomAppWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView NoInternetText;

  @NonNull
  public final WebView fragmentwebView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Nested binding for the included toolbar layout. Its views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final NewToolbarBinding toolbar;

  private FragmentCustomAppWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView NoInternetText, @NonNull WebView fragmentwebView,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull NewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.NoInternetText = NoInternetText;
    this.fragmentwebView = fragmentwebView;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomAppWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomAppWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view. Attaching is done by the addView
    // below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_app_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomAppWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.NoInternetText;
      TextView NoInternetText = ViewBindings.findChildViewById(rootView, id);
      if (NoInternetText == null) {
        break missingId;
      }

      id = R.id.fragmentwebView;
      WebView fragmentwebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentwebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the included layout's root is needed to build the
      // nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so NewToolbarBinding.bind is never given null. Anything it
      // throws propagates out of this bind unchanged.
      NewToolbarBinding binding_toolbar = NewToolbarBinding.bind(toolbar);

      // The FrameLayout cast requires the layout root to be of that type, or ClassCastException is
      // thrown.
      return new FragmentCustomAppWebViewBinding((FrameLayout) rootView, NoInternetText,
          fragmentwebView, progressBar, swipeRefresh, binding_toolbar);
    }
    // For example, if progressBar were absent, the NoInternetText and fragmentwebView lookups
    // succeed first. id is then R.id.progressBar, so the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
