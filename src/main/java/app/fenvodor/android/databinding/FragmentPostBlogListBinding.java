/*
 * Binds the fragment_post_blog_list layout to typed fields, so callers can reach its views without
 * looking them up themselves. A caller can inflate the layout through either inflate method, both
 * of which end in bind, or pass an already inflated view straight to bind. bind looks up eleven
 * child views by ID in a fixed order and builds an instance only once every one of them has been
 * found, so each public field is non-null for the object's whole life. If a view is missing, bind
 * throws an exception that names its resource ID, and the root itself must be a FrameLayout.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

public final class FragmentPostBlogListBinding implements ViewBinding {
  /**
   * This is the view passed to bind, and getRoot returns it; its FrameLayout type comes from the
   * cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgGrid;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final ImageView imgNoBlog;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final RecyclerView postListGridView1;

  @NonNull
  public final RecyclerView postListGridView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AMSTitleBar titleBarPosts;

  /**
   * The constructor is private, so instances come only from bind, after each view has passed its
   * null check.
   */
  private FragmentPostBlogListBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFilter,
      @NonNull ImageView imgGrid, @NonNull ImageView imgList, @NonNull ImageView imgNoBlog,
      @NonNull ImageView imgSort, @NonNull RecyclerView postListGridView1,
      @NonNull RecyclerView postListGridView2, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeTop, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AMSTitleBar titleBarPosts) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.imgGrid = imgGrid;
    this.imgList = imgList;
    this.imgNoBlog = imgNoBlog;
    this.imgSort = imgSort;
    this.postListGridView1 = postListGridView1;
    this.postListGridView2 = postListGridView2;
    this.progressBar = progressBar;
    this.relativeTop = relativeTop;
    this.swipeRefresh = swipeRefresh;
    this.titleBarPosts = titleBarPosts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBlogListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout parameters apply to the root, but attaching is
    // always false here. With true, the inflater would return the parent instead of the layout's
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_post_blog_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBlogListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block means a lookup failed, and id still holds that lookup's
    // ID. For example, if img_filter and img_grid are found but img_list is not, the third check
    // breaks with id equal to R.id.img_list, and the views after it are never searched.
    missingId: {
      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.img_grid;
      ImageView imgGrid = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.img_list;
      ImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.img_no_blog;
      ImageView imgNoBlog = ViewBindings.findChildViewById(rootView, id);
      if (imgNoBlog == null) {
        break missingId;
      }

      id = R.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.postListGridView1;
      RecyclerView postListGridView1 = ViewBindings.findChildViewById(rootView, id);
      if (postListGridView1 == null) {
        break missingId;
      }

      id = R.id.postListGridView2;
      RecyclerView postListGridView2 = ViewBindings.findChildViewById(rootView, id);
      if (postListGridView2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeTop;
      RelativeLayout relativeTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar_posts;
      AMSTitleBar titleBarPosts = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPosts == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed. The cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new FragmentPostBlogListBinding((FrameLayout) rootView, imgFilter, imgGrid, imgList,
          imgNoBlog, imgSort, postListGridView1, postListGridView2, progressBar, relativeTop,
          swipeRefresh, titleBarPosts);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which ends in
    // id/img_list in the case above, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout without a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
