/*
 * Binds the my-apps layout: a ConstraintLayout root with thirteen children covering a search bar,
 * a grid toggle, a progress bar, a RecyclerView of apps, a top card and text actions. Both inflate
 * overloads feed bind. bind checks all thirteen IDs in order and builds the binding only when none
 * is missing, throwing with the first absent one otherwise. Fields are public and final, so screen
 * code reads them directly. Views nested inside layoutSearch or topCardView are reached through
 * the same flat set of fields as direct children of the root.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class FragmentMyAppsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGridView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout layoutGrid;

  /**
   * A nested ConstraintLayout inside the root; its own children that are bound here, such as the
   * search field, are still exposed as separate fields.
   */
  @NonNull
  public final ConstraintLayout layoutSearch;

  /**
   * Bound from R.id.progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerMyApps;

  @NonNull
  public final CardView topCardView;

  @NonNull
  public final TextView txtCreate;

  @NonNull
  public final TextView txtForgotPasswordHead;

  @NonNull
  public final TextView txtSkip;

  /**
   * Private, so every instance comes from bind after all thirteen lookups succeed.
   */
  private FragmentMyAppsBinding(@NonNull ConstraintLayout rootView, @NonNull View centerView,
      @NonNull EditText edtSearch, @NonNull ImageView imgClose, @NonNull ImageView imgGridView,
      @NonNull ImageView imgSearch, @NonNull LinearLayout layoutGrid,
      @NonNull ConstraintLayout layoutSearch, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerMyApps, @NonNull CardView topCardView,
      @NonNull TextView txtCreate, @NonNull TextView txtForgotPasswordHead,
      @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.edtSearch = edtSearch;
    this.imgClose = imgClose;
    this.imgGridView = imgGridView;
    this.imgSearch = imgSearch;
    this.layoutGrid = layoutGrid;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.recyclerMyApps = recyclerMyApps;
    this.topCardView = topCardView;
    this.txtCreate = txtCreate;
    this.txtForgotPasswordHead = txtForgotPasswordHead;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then optionally calling addView means the binding's root is always
    // the layout's top view. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_my_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAppsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in constructor order, and each reassigns id first, so a break reports the
    // earliest missing view. If center_view is present and edt_search is missing, the exception
    // names edt_search and the other eleven IDs are never searched.
    missingId: {
      id = R.id.center_view;
      // Typed as View, so this lookup succeeds for any widget carrying this ID.
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_grid_view;
      ImageView imgGridView = ViewBindings.findChildViewById(rootView, id);
      if (imgGridView == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layout_grid;
      LinearLayout layoutGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrid == null) {
        break missingId;
      }

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_my_apps;
      RecyclerView recyclerMyApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyApps == null) {
        break missingId;
      }

      id = R.id.top_card_view;
      CardView topCardView = ViewBindings.findChildViewById(rootView, id);
      if (topCardView == null) {
        break missingId;
      }

      id = R.id.txt_create;
      TextView txtCreate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreate == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password_head;
      TextView txtForgotPasswordHead = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPasswordHead == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // All thirteen locals are non-null on this path; only the root cast can still fail, with
      // ClassCastException, if the top view is not a ConstraintLayout.
      return new FragmentMyAppsBinding((ConstraintLayout) rootView, centerView, edtSearch, imgClose,
          imgGridView, imgSearch, layoutGrid, layoutSearch, progressBar, recyclerMyApps,
          topCardView, txtCreate, txtForgotPasswordHead, txtSkip);
    }
    // The message uses the resource name of id rather than the integer, so the failing view can be
    // found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
