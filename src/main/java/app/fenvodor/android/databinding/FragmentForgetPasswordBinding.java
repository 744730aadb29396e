/*
 * Binds R.layout.fragment_forget_password, rooted in a ConstraintLayout, to seven typed fields:
 * five TextViews, a LinearLayout and an ImageView. inflate builds the layout and hands its root to
 * bind. bind looks up each id in the order the fields are declared, and throws
 * NullPointerException naming the first one it cannot find. A returned binding therefore always
 * holds all seven views.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, so the view under R.id.btn_send must be a TextView or a subclass such as
   * Button; otherwise the assignment in bind fails.
   */
  @NonNull
  public final TextView btnSend;

  /**
   * Typed LinearLayout, so the view under R.id.edt_email must be a LinearLayout. Nothing inside it
   * is bound by this class.
   */
  @NonNull
  public final LinearLayout edtEmail;

  @NonNull
  public final ImageView loginAppmysiteLogo;

  @NonNull
  public final TextView txtForgotPasswordDesc;

  @NonNull
  public final TextView txtForgotPasswordHead;

  @NonNull
  public final TextView txtLogin;

  @NonNull
  public final TextView txtSignup;

  /**
   * Private, so instances are built only by bind after every lookup returned non-null.
   */
  private FragmentForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSend, @NonNull LinearLayout edtEmail,
      @NonNull ImageView loginAppmysiteLogo, @NonNull TextView txtForgotPasswordDesc,
      @NonNull TextView txtForgotPasswordHead, @NonNull TextView txtLogin,
      @NonNull TextView txtSignup) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtEmail = edtEmail;
    this.loginAppmysiteLogo = loginAppmysiteLogo;
    this.txtForgotPasswordDesc = txtForgotPasswordDesc;
    this.txtForgotPasswordHead = txtForgotPasswordHead;
    this.txtLogin = txtLogin;
    this.txtSignup = txtSignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. false makes inflate return the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Labeled block. A break jumps past the return with id holding the failed lookup's id.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_email;
      LinearLayout edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.login_appmysite_logo;
      ImageView loginAppmysiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginAppmysiteLogo == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password_desc;
      TextView txtForgotPasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPasswordDesc == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password_head;
      TextView txtForgotPasswordHead = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPasswordHead == null) {
        break missingId;
      }

      id = R.id.txt_login;
      TextView txtLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtLogin == null) {
        break missingId;
      }

      id = R.id.txt_signup;
      TextView txtSignup = ViewBindings.findChildViewById(rootView, id);
      if (txtSignup == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the layout root to be of that type, or
      // ClassCastException is thrown.
      return new FragmentForgetPasswordBinding((ConstraintLayout) rootView, btnSend, edtEmail,
          loginAppmysiteLogo, txtForgotPasswordDesc, txtForgotPasswordHead, txtLogin, txtSignup);
    }
    // For example, if txt_login were absent, the five earlier lookups succeed and the message
    // names txt_login. txt_signup is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
