/*
 * Binds the fragment_post_sort layout to ten required views: three LinearLayouts, a title bar and
 * six TextViews. Either inflate method produces the view tree and hands its root to bind. bind
 * searches for each child by ID in the order the fields are declared and stops at the first one it
 * cannot find, reporting that view's resource name in an exception. An instance exists only when
 * all ten were found, so every field is non-null. The root must be a RelativeLayout.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

public final class FragmentPostSortBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutFeature;

  @NonNull
  public final LinearLayout layoutLatest;

  @NonNull
  public final LinearLayout layoutOldest;

  @NonNull
  public final AMSTitleBar titleBarSort;

  /**
   * txtFeat, txtLatest and txtOldest and their txtSub counterparts are six separate views, each
   * with its own ID and its own required lookup.
   */
  @NonNull
  public final TextView txtFeat;

  @NonNull
  public final TextView txtLatest;

  @NonNull
  public final TextView txtOldest;

  @NonNull
  public final TextView txtSubFeat;

  @NonNull
  public final TextView txtSubLatest;

  @NonNull
  public final TextView txtSubOldest;

  /**
   * Private, so only bind, after its ten null checks, can construct this binding.
   */
  private FragmentPostSortBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutFeature, @NonNull LinearLayout layoutLatest,
      @NonNull LinearLayout layoutOldest, @NonNull AMSTitleBar titleBarSort,
      @NonNull TextView txtFeat, @NonNull TextView txtLatest, @NonNull TextView txtOldest,
      @NonNull TextView txtSubFeat, @NonNull TextView txtSubLatest, @NonNull TextView txtSubOldest) {
    this.rootView = rootView;
    this.layoutFeature = layoutFeature;
    this.layoutLatest = layoutLatest;
    this.layoutOldest = layoutOldest;
    this.titleBarSort = titleBarSort;
    this.txtFeat = txtFeat;
    this.txtLatest = txtLatest;
    this.txtOldest = txtOldest;
    this.txtSubFeat = txtSubFeat;
    this.txtSubLatest = txtSubLatest;
    this.txtSubOldest = txtSubOldest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root; attaching is done by hand next, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostSortBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break leaves id holding the ID of the failed lookup. For example, if the three layouts and
    // title_bar_sort are found but txt_feat is missing, the fifth check breaks with id equal to
    // R.id.txt_feat, and the five text views after it are skipped.
    missingId: {
      id = R.id.layout_feature;
      LinearLayout layoutFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeature == null) {
        break missingId;
      }

      id = R.id.layout_latest;
      LinearLayout layoutLatest = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatest == null) {
        break missingId;
      }

      id = R.id.layout_oldest;
      LinearLayout layoutOldest = ViewBindings.findChildViewById(rootView, id);
      if (layoutOldest == null) {
        break missingId;
      }

      id = R.id.title_bar_sort;
      AMSTitleBar titleBarSort = ViewBindings.findChildViewById(rootView, id);
      if (titleBarSort == null) {
        break missingId;
      }

      id = R.id.txt_feat;
      TextView txtFeat = ViewBindings.findChildViewById(rootView, id);
      if (txtFeat == null) {
        break missingId;
      }

      id = R.id.txt_latest;
      TextView txtLatest = ViewBindings.findChildViewById(rootView, id);
      if (txtLatest == null) {
        break missingId;
      }

      id = R.id.txt_oldest;
      TextView txtOldest = ViewBindings.findChildViewById(rootView, id);
      if (txtOldest == null) {
        break missingId;
      }

      id = R.id.txt_sub_feat;
      TextView txtSubFeat = ViewBindings.findChildViewById(rootView, id);
      if (txtSubFeat == null) {
        break missingId;
      }

      id = R.id.txt_sub_latest;
      TextView txtSubLatest = ViewBindings.findChildViewById(rootView, id);
      if (txtSubLatest == null) {
        break missingId;
      }

      id = R.id.txt_sub_oldest;
      TextView txtSubOldest = ViewBindings.findChildViewById(rootView, id);
      if (txtSubOldest == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentPostSortBinding((RelativeLayout) rootView, layoutFeature, layoutLatest,
          layoutOldest, titleBarSort, txtFeat, txtLatest, txtOldest, txtSubFeat, txtSubLatest,
          txtSubOldest);
    }
    // The failed ID becomes a package:type/entry name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
