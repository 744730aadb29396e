/*
 * Binds the fragment_post_search layout, exposing a recycler view for search results and a title
 * bar as non-null fields. Inflating the layout leads to bind, which finds searchListRecycler and
 * then title_bar_posts by ID. It builds an instance only if both exist, and otherwise throws with
 * the first missing view's resource name. The root must be a FrameLayout.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

public final class FragmentPostSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView searchListRecycler;

  @NonNull
  public final AMSTitleBar titleBarPosts;

  private FragmentPostSearchBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView searchListRecycler, @NonNull AMSTitleBar titleBarPosts) {
    this.rootView = rootView;
    this.searchListRecycler = searchListRecycler;
    this.titleBarPosts = titleBarPosts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than the parent; attaching is done
    // next, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_post_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookup order matters for the error message: if both views are missing, searchListRecycler is
    // the one reported.
    missingId: {
      id = R.id.searchListRecycler;
      RecyclerView searchListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchListRecycler == null) {
        break missingId;
      }

      id = R.id.title_bar_posts;
      AMSTitleBar titleBarPosts = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPosts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentPostSearchBinding((FrameLayout) rootView, searchListRecycler,
          titleBarPosts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
