/*
 * Binds the language screen layout: a ConstraintLayout root holding a RecyclerView for language
 * items and an AMSTitleBar. The inflate overloads produce the root view and pass it to bind. bind
 * resolves both children by ID and fails fast with the first missing one. Callers then read the
 * two public final fields instead of searching the tree.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageItemsRecycler;

  @NonNull
  public final AMSTitleBar topLayout;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageItemsRecycler, @NonNull AMSTitleBar topLayout) {
    this.rootView = rootView;
    this.languageItemsRecycler = languageItemsRecycler;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation; the view joins it
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is checked before the title bar, so if both are absent the exception names
    // language_items_recycler.
    missingId: {
      id = R.id.language_items_recycler;
      RecyclerView languageItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageItemsRecycler == null) {
        break missingId;
      }

      id = R.id.top_layout;
      AMSTitleBar topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, which upholds the @NonNull contract on
      // the public fields.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, languageItemsRecycler,
          topLayout);
    }
    // id still holds the ID whose lookup returned null, which the message turns into a resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
