/*
 * Binds the login layout and exposes its root ConstraintLayout plus nine children: a continue text
 * view, two LinearLayouts for email and password, two LinearLayouts for Facebook and Google, a
 * logo image and three text links. Both inflate overloads call bind on the inflated root. bind
 * resolves the nine IDs in a fixed order and stops at the first one absent, so a returned binding
 * always has every field set. The fields are public and final, so screens use them directly but
 * cannot rebind them.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final LinearLayout edtEmail;

  @NonNull
  public final LinearLayout edtPassword;

  @NonNull
  public final LinearLayout imgFacebook;

  @NonNull
  public final LinearLayout imgGoogle;

  @NonNull
  public final ImageView loginAppmysiteLogo;

  @NonNull
  public final TextView txtForgotPassword;

  @NonNull
  public final TextView txtSignup;

  @NonNull
  public final TextView txtSkip;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull LinearLayout edtEmail, @NonNull LinearLayout edtPassword,
      @NonNull LinearLayout imgFacebook, @NonNull LinearLayout imgGoogle,
      @NonNull ImageView loginAppmysiteLogo, @NonNull TextView txtForgotPassword,
      @NonNull TextView txtSignup, @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.imgFacebook = imgFacebook;
    this.imgGoogle = imgGoogle;
    this.loginAppmysiteLogo = loginAppmysiteLogo;
    this.txtForgotPassword = txtForgotPassword;
    this.txtSignup = txtSignup;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root returned is the login layout itself. Passing a parent
    // with attachToParent false gives correct layout params but leaves placing the view to the
    // caller, as a fragment's onCreateView needs.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so the labeled break carries the failing ID to the
    // code after the block. The nine checks run in field order: if edt_email and txt_skip were
    // both missing, only edt_email would be reported, because the second lookup breaks before
    // txt_skip is searched.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edt_email;
      LinearLayout edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_password;
      LinearLayout edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      LinearLayout imgFacebook = ViewBindings.findChildViewById(rootView, id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_google;
      LinearLayout imgGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogle == null) {
        break missingId;
      }

      id = R.id.login_appmysite_logo;
      ImageView loginAppmysiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginAppmysiteLogo == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_signup;
      TextView txtSignup = ViewBindings.findChildViewById(rootView, id);
      if (txtSignup == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // The root cast assumes the login layout's top view is a ConstraintLayout; the child views
      // were already type-checked by the typed lookups.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnContinue, edtEmail,
          edtPassword, imgFacebook, imgGoogle, loginAppmysiteLogo, txtForgotPassword, txtSignup,
          txtSkip);
    }
    // The NullPointerException here means the layout and the binding disagree on IDs; it is not
    // caused by a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
