/*
 * Wraps the fragment_signup layout so callers reach its ten named child views through final fields
 * instead of repeated id lookups. Callers get an instance from one of the inflate overloads, which
 * build the view tree and pass it to bind, or they call bind directly on a tree inflated
 * elsewhere. bind resolves each required child in a fixed order. It either returns a binding whose
 * fields are all set, or throws a NullPointerException naming the first id it could not find. The
 * instance holds only references, and the views belong to whatever hierarchy the root is attached
 * to.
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

/**
 * Every field is assigned once in the private constructor, so an instance can only come from bind,
 * which has already checked each view.
 */
public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final LinearLayout edtDropDown;

  @NonNull
  public final LinearLayout edtEmail;

  @NonNull
  public final LinearLayout edtName;

  @NonNull
  public final LinearLayout edtPassword;

  @NonNull
  public final LinearLayout imgFacebook;

  @NonNull
  public final LinearLayout imgGoogle;

  @NonNull
  public final ImageView loginAppmysiteLogo;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final TextView txtTerms;

  private FragmentSignupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull LinearLayout edtDropDown, @NonNull LinearLayout edtEmail,
      @NonNull LinearLayout edtName, @NonNull LinearLayout edtPassword,
      @NonNull LinearLayout imgFacebook, @NonNull LinearLayout imgGoogle,
      @NonNull ImageView loginAppmysiteLogo, @NonNull TextView txtSkip,
      @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edtDropDown = edtDropDown;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.imgFacebook = imgFacebook;
    this.imgGoogle = imgGoogle;
    this.loginAppmysiteLogo = loginAppmysiteLogo;
    this.txtSkip = txtSkip;
    this.txtTerms = txtTerms;
  }

  /**
   * Returns the same root that was given to bind, which is the view to attach to a window or
   * container to show the bound children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the root's layout params are built for that parent. A true
   * attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which is the view bind expects. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of fragment_signup, since any other view class
   * fails the final cast with a ClassCastException.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if edt_email is absent,
    // id still holds R.id.edt_email, and the btnContinue and edtDropDown views found earlier are
    // dropped.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.edt_drop_down;
      LinearLayout edtDropDown = ViewBindings.findChildViewById(rootView, id);
      if (edtDropDown == null) {
        break missingId;
      }

      id = R.id.edt_email;
      LinearLayout edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      LinearLayout edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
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

      id = R.id.txt_skip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, so no public field is ever
      // null.
      return new FragmentSignupBinding((ConstraintLayout) rootView, btnContinue, edtDropDown,
          edtEmail, edtName, edtPassword, imgFacebook, imgGoogle, loginAppmysiteLogo, txtSkip,
          txtTerms);
    }
    // getResourceName turns the int id into its package:type/entry form for the message. An id
    // unknown to these resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
