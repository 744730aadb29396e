/*
 * Binds R.layout.fragment_consent to its root FrameLayout and its single AMSConsentView. inflate
 * builds the layout and passes the root to bind, which looks up the consentView id. bind returns
 * the binding when that view is found, and otherwise throws NullPointerException naming the id.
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

import com.appmysite.baselibrary.consentview.AMSConsentView;

public final class FragmentConsentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSConsentView consentView;

  private FragmentConsentBinding(@NonNull FrameLayout rootView,
      @NonNull AMSConsentView consentView) {
    this.rootView = rootView;
    this.consentView = consentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root instead of the parent. The explicit addView
    // below does the attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.consentView;
      AMSConsentView consentView = ViewBindings.findChildViewById(rootView, id);
      // An absent consent view leaves the block with id set to R.id.consentView, the id named in
      // the exception.
      if (consentView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new FragmentConsentBinding((FrameLayout) rootView, consentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
