/*
 * Handles every tap on the customer sign-in screen and routes each clicked view to one of several
 * actions: sign-in, sign-up, email check, Google or Facebook login, skip, forgot-password, or the
 * terms page. For the sign-in button, the SIGNUP_TYPE field and the do_signIn and do_signUp flags
 * together pick the path: validate the form and log in, validate and register, or check only the
 * email. Before each network call, the connection is checked, NoInternetActivityNew opens if it is
 * down, and mprogress is shown otherwise. The skip path writes session flags into
 * NewSharedPreference and then navigates based on the stored "isBottom" and "from" strings.
 */
package app.fenvodor.android.Mvvm.views.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.fenvodor.android.Mvvm.utils.Constants
import app.fenvodor.android.Mvvm.utils.NewConstants
import app.fenvodor.android.Mvvm.utils.NewSharedPreference
import app.fenvodor.android.Mvvm.utils.NoInternetActivityNew
import app.fenvodor.android.Mvvm.utils.Progress
import app.fenvodor.android.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import app.fenvodor.android.Mvvm.views.activity.MainActivity.NewMainActivity
import app.fenvodor.android.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import app.fenvodor.android.R
import app.fenvodor.android.Utils.Helper
import com.facebook.login.LoginManager

class CustomerSigninFragment : Fragment(), View.OnClickListener {
    /**
     * Sign-up kind codes compared against SIGNUP_TYPE: 0 is email, 1 is Facebook, 2 is Google. The
     * Google and Facebook click branches write their own code into SIGNUP_TYPE.
     */
    private var GOOGLE_TYPE: Int = 2
    private var FB_SIGNUP: Int = 1
    private var EMAIL_SIGNUP: Int = 0


    private var btnSigin: Button? = null
    private var forgotPassword: TextView? = null
    private var mprogress: Progress? = null
    private var _relateSkip: RelativeLayout? = null
    private var signUpLay: LinearLayout? = null
    /**
     * Starts at EMAIL_SIGNUP (0), so the sign-in button takes the email branch until a Google or
     * Facebook tap changes it to 2 or 1.
     */
    private var SIGNUP_TYPE: Int = 0

    /**
     * Holds the last trimmed values read from the input fields. The non-email branch of the
     * sign-in button reuses whatever was last stored here.
     */
    private var EMAIL: String? = ""
    private var PASSWORD: String? = ""
    private var checkboxPassword: CheckBox? = null
    /**
     * When both flags are false, the sign-in button falls through to an email-only check.
     */
    private var do_signIn = false // variable to track event for signIn
    private var do_signUp = false // variable to track event for signUp
    override fun onClick(v: View?) {
        // v is dereferenced with !!, so a null view throws before any branch runs.
        when (v!!.id) {
            R.id.forgotPassword -> try {
                // A non-empty "from" value adds the forgot-password fragment over homeContainer
                // with an "iv_back" argument of "yes". An empty value replaces R.id.container
                // instead. Either way, the typed identifier is first saved under "isLoginValue",
                // and any exception is swallowed.
                if (NewSharedPreference.getInstance().getString("from") != "") {
                    NewSharedPreference.getInstance().putString(
                        "isLoginValue",
                        inputPhoneOrEmail.text.toString()
                    )
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    val frag: Fragment = CustomerForgotPasswordFragment()
                    frag.arguments = bundle
                    val fm = fragmentManager
                    val ft = fm!!.beginTransaction()
                    // Adding rather than replacing keeps this fragment under the new one, and the
                    // back-stack entry lets Back remove it again.
                    ft.addToBackStack(null)
                    ft.add(R.id.homeContainer, frag, "cartp")
                    ft.commit()
                } else {
                    NewSharedPreference.getInstance().putString(
                        "isLoginValue",
                        inputPhoneOrEmail.text.toString()
                    )
                    // Tagging both the fragment and the back-stack entry with customerForgotFrag
                    // lets it be found or popped by that name.
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.container,
                            CustomerForgotPasswordFragment.newInstance(),
                            NewConstants.customerForgotFrag
                        )
                        .addToBackStack(NewConstants.customerForgotFrag)
                        .commit()
                }
            } catch (e: Exception) {
            }
            R.id.btnSigin -> {
                // In email mode, do_signIn wins over do_signUp. With neither set, only the email
                // is validated and sent for verification, for example when the user has typed just
                // an address.
                if (SIGNUP_TYPE == EMAIL_SIGNUP) {
                    SIGNUP_TYPE = EMAIL_SIGNUP
                    if (do_signIn) // condition to check the whether the signIn option is selected or not
                    {
                        if (validate()) {
                            EMAIL = inputPhoneOrEmail.getText().toString().trim { it <= ' ' }
                            PASSWORD = inputPassword.getText().toString().trim { it <= ' ' }
                            // Connectivity is checked only after validation, so field errors still
                            // appear offline. The return leaves the progress indicator hidden.
                            if (!Helper.isConnected(requireContext())) {
                                startActivity(
                                    Intent(
                                        context,
                                        NoInternetActivityNew::class.java
                                    )
                                )
                                return
                            }
                            // mprogress must already exist when the button is tapped, since !!
                            // throws on null.
                            mprogress!!.show() // show progress bar
                            observeLoginCustomer(EMAIL!!, PASSWORD!!)
                        }
                    } else if (do_signUp) // condition to check the whether the signUp option is selected or not
                    {
                        if (validate()) {
                            EMAIL = inputPhoneOrEmail.getText().toString().trim { it <= ' ' }
                            PASSWORD = inputPassword.getText().toString().trim { it <= ' ' }
                            if (!Helper.isConnected(requireContext())) {
                                startActivity(
                                    Intent(
                                        context,
                                        NoInternetActivityNew::class.java
                                    )
                                )
                                return
                            }
                            mprogress!!.show()
                            observeRegisterCustomer(EMAIL!!, PASSWORD!!)
                        }
                    } else if (validateEmail()) {
                        EMAIL = inputPhoneOrEmail.getText().toString().trim { it <= ' ' }
                        PASSWORD = inputPassword.getText().toString().trim { it <= ' ' }
                        if (!Helper.isConnected(requireContext())) {
                            startActivity(
                                Intent(
                                    context,
                                    NoInternetActivityNew::class.java
                                )
                            )

                            return
                        }
                        mprogress!!.show()
                        observeUserVerifyData(EMAIL!!)
                    }
                } else {
                    // Google or Facebook mode skips form validation and logs in with the EMAIL and
                    // PASSWORD kept from earlier, which start as empty strings.
                    if (!Helper.isConnected(requireContext())) {
                        startActivity(
                            Intent(
                                context,
                                NoInternetActivityNew::class.java
                            )
                        )

                        return
                    }
                    mprogress!!.show()
                    observeLoginCustomer(EMAIL!!, PASSWORD!!)
                }
            }

            R.id.googleLinear -> {
                // Recording the type before starting the flow makes a later sign-in button tap
                // take the non-email branch.
                SIGNUP_TYPE = GOOGLE_TYPE
                googlesignIn()
            }

            R.id.fbLinear -> try {
                SIGNUP_TYPE = FB_SIGNUP
                // LoginManager is asked for the public_profile and email permissions before
                // facebookLogin runs; an exception from either call is swallowed.
                LoginManager.getInstance().logInWithReadPermissions(
                    requireActivity(),
                    listOf(
                        "public_profile",
                        "email"
                    )
                )
                facebookLogin()
            } catch (r: Exception) {
            }
            R.id._relateSkip -> {
                try {
                    // Every branch below sets the same four flags: not logged in, not guest, not
                    // portal, and no longer first time. An "isBottom" of "5" then pops this
                    // fragment. Any value other than "1" opens NewMainActivity and finishes the
                    // host. Only "1" continues to the "from" checks further down.
                    if (NewSharedPreference.getInstance().getString("isBottom") == "1") {
                        NewSharedPreference.getInstance().putBoolean(Constants.LOGIN_SESSION, false)
                        NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, false)
                        NewSharedPreference.getInstance().putBoolean(Constants.IS_PORTAL, false)
                        NewSharedPreference.getInstance().putBoolean(Constants.IS_NOT_FIRSTITME, true)
                    } else if (NewSharedPreference.getInstance().getString("isBottom") == "5") {
                        NewSharedPreference.getInstance().putBoolean(Constants.LOGIN_SESSION, false)
                        NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, false)
                        NewSharedPreference.getInstance().putBoolean(Constants.IS_PORTAL, false)
                        NewSharedPreference.getInstance().putBoolean(Constants.IS_NOT_FIRSTITME, true)
                        parentFragmentManager.popBackStack()
                        return
                    } else {
                        NewSharedPreference.getInstance().putBoolean(Constants.LOGIN_SESSION, false)
                        NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, false)
                        NewSharedPreference.getInstance().putBoolean(Constants.IS_PORTAL, false)
                        NewSharedPreference.getInstance().putBoolean(Constants.IS_NOT_FIRSTITME, true)
                        startActivity(Intent(activity, NewMainActivity::class.java))
                        (context as Activity).finish()
                        return
                    }
                } catch (e: Exception) {
                    (context as NewCustomerLoginActivity).onBackPressed()
                    // By this point the host, cast to NewCustomerLoginActivity, has had
                    // onBackPressed called; the same four flags are then written before returning.
                    NewSharedPreference.getInstance().putBoolean(Constants.LOGIN_SESSION, false)
                    NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, false)
                    NewSharedPreference.getInstance().putBoolean(Constants.IS_PORTAL, false)
                    NewSharedPreference.getInstance().putBoolean(Constants.IS_NOT_FIRSTITME, true)
                    return
                }
                try {
                    // Reached only when "isBottom" is "1". For "profile" or "cart", "isBottom" is
                    // reset to "0", this fragment is popped, and any "OpenBlog" fragment is
                    // removed. Other origins call onBackFragment.
                    if (NewSharedPreference.getInstance().getString("from") == "profile") {
                        try {
                            NewSharedPreference.getInstance().putString("isBottom", "0")
                            val fm = parentFragmentManager
                            fm.popBackStack()
                            // The removal of prev is committed; a missing "OpenBlog" fragment
                            // throws on prev!! and is ignored.
                            val ft = fm.beginTransaction()
                            val prev = fm.findFragmentByTag("OpenBlog")
                            try {
                                ft.remove(prev!!).commit()
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                            // If the pop or transaction throws, onBackFragment is tried instead
                            // and its own failure ignored.
                            try {
                                onBackFragment()
                            } catch (e1: Exception) {
                            }
                        }
                    } else if (NewSharedPreference.getInstance().getString("from") == "cart") {
                        // Same steps as the "profile" case.
                        try {
                            NewSharedPreference.getInstance().putString("isBottom", "0")
                            val fm = parentFragmentManager
                            fm.popBackStack()
                            val ft = fm.beginTransaction()
                            val prev = fm.findFragmentByTag("OpenBlog")
                            try {
                                ft.remove(prev!!).commit()
                            } catch (e: Exception) {
                            }
                        } catch (e: Exception) {
                            try {
                                onBackFragment()
                            } catch (e1: Exception) {
                            }
                        }
                    } else {
                        onBackFragment()
                    }
                } catch (e: Exception) {
                }
            }
            R.id.signUpLay -> try {
                // Opens the terms page. The URL is read through a chain of !! on the selected
                // store's settings, so any missing level throws and is only logged.
                val i2 = Intent(requireContext(), CustomerCustomPageDetailsActivity::class.java)
                val b = Bundle()
                b.putString(
                    "link",
                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.general_settings!!.website_terms_conditions_page_url!!.toString()
                )
                b.putString("slug", "Terms &amp; Conditions")
                i2.putExtra("extra", b)
                // The same bundle is passed both as the "extra" intent extra and as the start
                // options.
                ContextCompat.startActivity(requireContext(), Intent(i2), b)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    companion object {
        /**
         * Creates a fresh instance with no arguments.
         */
        fun newInstance(): Fragment {
            return CustomerSigninFragment()
        }
    }

    /**
     * Checks the identifier and password fields, setting an error on each failing field and
     * returning false if any check fails. focusView makes only the first failing field take focus:
     * an empty identifier fails both the empty and the email checks but requests focus once.
     */
    private fun validate(): Boolean {
        var focusView = false
        var valid = true
        if (TextUtils.isEmpty(
                inputPhoneOrEmail.getText().toString()
            )
        ) {
            inputPhoneOrEmail.requestFocus()
            inputPhoneOrEmail.setError(getString(R.string.email_empty))
            focusView = true
            valid = false
        }
        // The format check also runs on empty input, so its error message replaces the empty-field
        // message set just above.
        if (!Helper.isValidEmailCom(inputPhoneOrEmail.getText().toString().trim { it <= ' ' })) {
            if (!focusView) {
                inputPhoneOrEmail.requestFocus()
                focusView = true
            }
            inputPhoneOrEmail.setError(getString(R.string.valid_email))
            valid = false
        }
        if (TextUtils.isEmpty(
                inputPassword.getText().toString()
            )
        ) {
            // When the password is empty, the checkbox ends up GONE whether or not focus moved
            // here.
            if (!focusView) {
                inputPassword.requestFocus()
                checkboxPassword!!.visibility = View.VISIBLE
            }
            checkboxPassword!!.visibility = View.GONE
            inputPassword.setError(getString(R.string.enter_your_password))
            valid = false
        }
        // valid is false when any of the three checks failed, even though every failing field has
        // already shown its error.
        return valid
    }
}
