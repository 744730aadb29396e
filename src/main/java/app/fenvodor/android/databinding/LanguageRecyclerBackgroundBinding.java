/*
 * Binds the language_recycler_background layout: a ConstraintLayout holding a radio button and two
 * text views. inflate builds the row, and bind resolves btn_radio, translationText and
 * txt_language in that order. If one is missing, bind throws a NullPointerException carrying that
 * id's resource name. The root is exposed twice, as the private rootView behind getRoot and as the
 * public field root, both the same object.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class LanguageRecyclerBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnRadio;

  /**
   * Holds the same reference as rootView; it is set from the cast root in bind, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final TextView txtLanguage;

  private LanguageRecyclerBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnRadio, @NonNull ConstraintLayout root,
      @NonNull TextView translationText, @NonNull TextView txtLanguage) {
    this.rootView = rootView;
    this.btnRadio = btnRadio;
    this.root = root;
    this.translationText = translationText;
    this.txtLanguage = txtLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageRecyclerBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The three-argument form lets the row's layout params be created for parent. A true
   * attachToParent requires parent to be non-null.
   */
  @NonNull
  public static LanguageRecyclerBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_recycler_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageRecyclerBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_radio;
      RadioButton btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      // Taken by cast, not looked up. id still holds R.id.btn_radio here, but that lookup already
      // succeeded, so no exit can report it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // If translationText is missing, id now names it, so the message reports translationText and
      // not btn_radio.
      id = R.id.translationText;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.txt_language;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      // Every view field is non-null once this line is reached.
      return new LanguageRecyclerBackgroundBinding((ConstraintLayout) rootView, btnRadio, root,
          translationText, txtLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
