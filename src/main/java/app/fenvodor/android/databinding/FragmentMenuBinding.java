/*
 * Binds the menu layout, a FrameLayout root that holds a single AMSSideMenuView. Inflation goes
 * through bind, which requires that view to be present and otherwise throws with its resource
 * name. The binding gives the caller the root to return as the fragment's view and the side menu
 * to configure.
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

import com.appmysite.baselibrary.sidemenu.AMSSideMenuView;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSSideMenuView sidemenuView;

  private FragmentMenuBinding(@NonNull FrameLayout rootView,
      @NonNull AMSSideMenuView sidemenuView) {
    this.rootView = rootView;
    this.sidemenuView = sidemenuView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; it is added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any break here means sidemenuView is missing, and id already holds that ID.
    missingId: {
      id = R.id.sidemenuView;
      AMSSideMenuView sidemenuView = ViewBindings.findChildViewById(rootView, id);
      if (sidemenuView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, not ConstraintLayout as in several other screens; a
      // different root type throws ClassCastException.
      return new FragmentMenuBinding((FrameLayout) rootView, sidemenuView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
