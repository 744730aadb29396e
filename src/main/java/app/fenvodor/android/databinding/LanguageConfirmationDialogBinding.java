/*
 * Binds the language_confirmation_dialog layout, giving typed access to its heading, description,
 * continue button, close icon and inner dialog container. The inflate overloads produce the tree
 * and call bind. bind resolves each child in order and throws a NullPointerException naming the
 * first missing id. One field, languageRoot, is not looked up at all: it is the root view itself,
 * so it and getRoot() return the same object.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class LanguageConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView imgClose;

  /**
   * Holds the same reference as rootView, set from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout languageRoot;

  /**
   * Unlike languageRoot, this is a separate child view, and it must be found under the root for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout layoutDialogMain;

  @NonNull
  public final TextView txtLanguageDesc;

  @NonNull
  public final TextView txtLanguageDialogHead;

  private LanguageConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout languageRoot, @NonNull ConstraintLayout layoutDialogMain,
      @NonNull TextView txtLanguageDesc, @NonNull TextView txtLanguageDialogHead) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imgClose = imgClose;
    this.languageRoot = languageRoot;
    this.layoutDialogMain = layoutDialogMain;
    this.txtLanguageDesc = txtLanguageDesc;
    this.txtLanguageDialogHead = txtLanguageDialogHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the dialog layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.language_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the ConstraintLayout root of language_confirmation_dialog. The lookups for btn_continue,
   * img_close, layout_dialog_main, txt_language_desc and txt_language_dialog_head must all
   * succeed.
   */
  @NonNull
  public static LanguageConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, so id is not changed here and this step has
      // no missing-view exit. A root of another class throws ClassCastException.
      ConstraintLayout languageRoot = (ConstraintLayout) rootView;

      // For example, if layout_dialog_main is absent, the message names that id, even though
      // btn_continue and img_close were already found.
      id = R.id.layout_dialog_main;
      ConstraintLayout layoutDialogMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogMain == null) {
        break missingId;
      }

      id = R.id.txt_language_desc;
      TextView txtLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageDesc == null) {
        break missingId;
      }

      id = R.id.txt_language_dialog_head;
      TextView txtLanguageDialogHead = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageDialogHead == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root behind getRoot and once as
      // languageRoot.
      return new LanguageConfirmationDialogBinding((ConstraintLayout) rootView, btnContinue,
          imgClose, languageRoot, layoutDialogMain, txtLanguageDesc, txtLanguageDialogHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
