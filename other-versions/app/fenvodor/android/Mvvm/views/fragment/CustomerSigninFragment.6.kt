/*
 * A customer sign-in screen: it checks the typed email, asks the verify view model whether that
 * user exists, and then shows either a password field for sign-in or a new-password field for
 * registration. observeLoginCustomer sends the credentials, plus a social token chosen by
 * SIGNUP_TYPE. On a token response it saves session flags and tokens to NewSharedPreference, then
 * starts observeUserDetails, which caches profile fields under the same preference store. Each
 * observe helper first fires its request and then attaches observers to viewLifecycleOwner, so it
 * must run only while the fragment has a view.
 */
package app.fenvodor.android.Mvvm.views.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.fenvodor.android.Mvvm.utils.Constants
import app.fenvodor.android.Mvvm.utils.NewSharedPreference
import app.fenvodor.android.Mvvm.utils.Progress
import app.fenvodor.android.Mvvm.viewmodel.CustomerLoginViewModel
import app.fenvodor.android.Mvvm.viewmodel.CustomerUserDetailsViewModel
import app.fenvodor.android.Mvvm.viewmodel.CustomerUserVerifyViewModel
import app.fenvodor.android.R
import app.fenvodor.android.Utils.Const
import app.fenvodor.android.Utils.Helper
import com.google.android.material.textfield.TextInputLayout

/**
 * Handles its own clicks as a View.OnClickListener, and drives its widgets only from LiveData
 * callbacks in the three view models.
 */
class CustomerSigninFragment : Fragment(), View.OnClickListener {

    /**
     * All three view models are lateinit, so they must be assigned before any observe helper runs,
     * or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var viewModelUserDetails: CustomerUserDetailsViewModel
    private lateinit var viewModelLogin: CustomerLoginViewModel
    private lateinit var userVerifyViewModel: CustomerUserVerifyViewModel

    companion object {
        /**
         * Has no arguments, so the fragment starts with SIGNUP_TYPE 0, empty tokens and both flags
         * false.
         */
        fun newInstance(): Fragment = CustomerSigninFragment()
    }

    // widgets items
    private var mprogress: Progress? = null
    /**
     * These widgets are dereferenced with !! inside observers, so they must be bound before any
     * response arrives.
     */
    private var passRelate: RelativeLayout? = null
    private var progress: ProgressBar? = null
    private var signUpLay: LinearLayout? = null
    private var editEmail: ImageView? = null
    private var forgotPassword: TextView? = null

    // required variables
    private var SIGNUP_TYPE = 0
    /**
     * Passed to the register call through toString(), so an empty id is sent as an empty string.
     */
    private var SOCIAL_ID : String = ""
    /**
     * Set by the verify observer: true once the email matches an existing account.
     */
    private var do_signIn = false
    /**
     * Set only on the unknown-user path, when registration is enabled.
     */
    private var do_signUp = false
    /**
     * Sent with the request only when SIGNUP_TYPE equals FB_SIGNUP.
     */
    private var fbAccessToken : String = ""
    /**
     * Sent with the request only when SIGNUP_TYPE equals GOOGLE_TYPE.
     */
    private var googleIdToken : String = ""
    /**
     * Compared with == true, so a null value counts as registration disabled.
     */
    private var woocommerce_enable_myaccount_registration: Boolean? = false


    /**
     * The emptiness check uses the raw text, while the format check uses the trimmed text; either
     * failure focuses the field, shows an inline error and returns false.
     */
    private fun validateEmail(): Boolean {
        if (TextUtils.isEmpty(inputPhoneOrEmail.text.toString())) {
            inputPhoneOrEmail.requestFocus()
            inputPhoneOrEmail.error = getString(R.string.email_empty)
            return false
        } else {
            if (Helper.isValidEmailCom(inputPhoneOrEmail.text.toString().trim())) {

            } else {
                inputPhoneOrEmail.requestFocus()
                inputPhoneOrEmail.error = getString(R.string.valid_email)
                return false
            }
        }
        return true
    }

    /**
     * Sends the verify request first, then listens for its error, loading and result streams.
     */
    private fun observeUserVerifyData(username: String) {
        userVerifyViewModel.customerUserVerify(username)
        // Each call registers new observers on the view lifecycle, so repeated calls leave
        // several observers reacting to the same LiveData.
        userVerifyViewModel.defaultError.observe(viewLifecycleOwner, Observer {
            // A non-null error only dismisses the progress dialog and leaves the form unchanged.
            if (it != null) {
                mprogress!!.hide()
            }
        })
        userVerifyViewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it != null) Log.e("isLOading", it.toString())
        })
        userVerifyViewModel.userVerifyResponse.observe(viewLifecycleOwner, Observer {
            mprogress!!.hide()
            Log.e("WhatIsInIt?", it.toString())
            // a known user gets the password field, an unknown one the sign-up path
            if (it.display_name.toString() != "null") {
                do_signIn = true
                passRelate!!.visibility = View.VISIBLE
                view!!.findViewById<TextInputLayout>(R.id.inputPasswordText).setHint(
                    R.string.password
                )
                editEmail!!.visibility = View.VISIBLE
                forgotPassword!!.visibility = View.VISIBLE
                // The email is locked once a password is asked for; the editEmail icon is shown so
                // the email can be changed.
                inputPhoneOrEmail.isEnabled = false
                signUpLay!!.visibility = View.GONE
            } else {
                do_signIn = false
                passRelate!!.visibility = View.GONE
                view!!.findViewById<TextInputLayout>(R.id.inputPasswordText).setHint(
                    R.string.password
                )
                editEmail!!.visibility = View.GONE
                forgotPassword!!.visibility = View.GONE
                inputPhoneOrEmail.isEnabled = true
                signUpLay!!.visibility = View.VISIBLE

                // With registration on, the same password field is reused for a new password and
                // do_signUp is set, so the next submit acts as a sign-up.
                if (woocommerce_enable_myaccount_registration == true) {
                    do_signUp = true
                    passRelate!!.visibility = View.VISIBLE
                    view!!.findViewById<TextInputLayout>(R.id.inputPasswordText).setHint(
                        R.string.changepassowrd_new_password
                    )
                    editEmail!!.visibility = View.VISIBLE
                    inputPhoneOrEmail.isEnabled = false
                    try {

                        // The sign-up layout appears only when the store's terms page URL is
                        // non-empty; a null anywhere in this chain throws and is caught below.
                        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.general_settings!!.website_terms_conditions_page_url.equals(
                                ""
                            )
                        ) {
                            signUpLay!!.visibility = View.GONE
                        } else {
                            signUpLay!!.visibility = View.VISIBLE
                        }

                    } catch (e: Exception) {
                        // A missing store, theme or setting hides the sign-up layout rather than
                        // crashing.
                        signUpLay!!.visibility = View.GONE
                    }

                } else {
                    // With registration off, the user only gets a toast; requireContext throws if
                    // the fragment is detached, which the empty catch absorbs.
                    try {
                        inputPhoneOrEmail.requestFocus()
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.valid_email),
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e: Exception) {

                    }


                }
            }
        })
    }

    /**
     * The same register call serves every sign-in type, and only the last argument differs. For
     * example, SIGNUP_TYPE 0 with no social match sends "0" and an empty token.
     */
    private fun observeLoginCustomer(
        username: String,
        password: String) {


        if (SIGNUP_TYPE == GOOGLE_TYPE) {
            viewModelLogin._customerRegister(username,
                password,
                SOCIAL_ID.toString(),
                SIGNUP_TYPE.toString(),
            googleIdToken)
        }
        else if (SIGNUP_TYPE == FB_SIGNUP) {
            viewModelLogin._customerRegister(username,
                password,
                SOCIAL_ID.toString(),
                SIGNUP_TYPE.toString(),
           fbAccessToken)
        }
        else  {
            try {
                viewModelLogin._customerRegister(username,
                    password,
                    SOCIAL_ID.toString(),
                    SIGNUP_TYPE.toString(),
                    "")
            } catch (e: Exception) {
            }
        }
        viewModelLogin.customerLoginResponse.observe(viewLifecycleOwner, Observer {
        })
        viewModelLogin.defaultLoadError.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                mprogress!!.hide()
            }
        })
        viewModelLogin.loading.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (!it) {

                }
            }
        })

        // An empty token_type shows the server message, while a null token_type throws at !! and
        // falls into the catch below to show the error text.
        viewModelLogin.customerLoginResponse.observe(viewLifecycleOwner, Observer {
            try {
                if (it.token_type!!.toString().equals("")) {

                    Toast.makeText(requireActivity(), it.message.toString(), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    mprogress!!.hide()

                    // The session flags and both tokens are written before the profile fetch
                    // starts.
                    NewSharedPreference.getInstance().putBoolean(Constants.LOGIN_SESSION, true)
                    NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, true)
                    NewSharedPreference.getInstance().putBoolean(Constants.IS_PORTAL, false)
                    NewSharedPreference.getInstance().putBoolean(Constants.IS_NOT_FIRSTITME, true)
                    NewSharedPreference.getInstance().putString(Const.ACCESS_TOKEN, it.access_token.toString())
                    NewSharedPreference.getInstance().putString(Const.REFRESH_TOKEN, it.refresh_token.toString())


                }
                // Runs after both branches of the check, including the empty token_type case.
                observeUserDetails("profile")
                observeAuthCookies()
            } catch (e: Exception) {
                mprogress!!.hide()

                try {
                    // Stores with api_v2_status 1 report failures in message, and others report
                    // them in error; the prefixes are stripped. For example,
                    // "Error:incorrect_password:Wrong" becomes "Wrong".
                    if (NewSharedPreference.getInstance().selectedNewStore!!.api_v2_status == 1) {
                        Toast.makeText(
                            requireActivity(),
                            it.message.toString().replace("Error:", "")
                                .replace("incorrect_password:", "")
                                .replace("incorrect_password:ERROR:", "")
                                .replace("[message]", ""), Toast.LENGTH_SHORT
                        ).show()
                        Log.e("Testaw", e.toString())
                        progress!!.visibility = View.GONE
                    } else {
                        Toast.makeText(
                            requireActivity(), it.error.toString()
                                .replace("incorrect_password:", "")
                                .replace("incorrect_password:", "")
                                .replace("incorrect_password:ERROR:", "")
                                .replace("[message]", ""),
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.e("Testaw", e.toString())
                        progress!!.visibility = View.GONE
                    }
                }
                catch (e:Exception){
                    // Reached when the store lookup itself throws, and always falls back to the
                    // error field.
                    Toast.makeText(requireActivity(),it.error.toString().replace("Error:","")
                        .replace("incorrect_password:","")
                        .replace("incorrect_password:ERROR:","")
                        .replace("[message]",""), Toast.LENGTH_SHORT).show()
                    Log.e("Testaw",e.toString())
                    progress!!.visibility = View.GONE
                }
            }
        })
    }


    /**
     * The argument is passed straight to fetchUserDetails; the sign-in flow passes "profile".
     */
    private fun observeUserDetails(value_: String) {



        viewModelUserDetails.fetchUserDetails(value_)
        viewModelUserDetails.defaultError.observe(viewLifecycleOwner, Observer {
            mprogress!!.hide()
        })
        viewModelUserDetails.userDetails.observe(viewLifecycleOwner, Observer {
            try {
                // toString() on a null field stores the text "null", and the null checks below
                // replace this with "" for email, first name, last name and reward balance.
                NewSharedPreference.getInstance().putString(Constants.profileName, it.name.toString())
                NewSharedPreference.getInstance().putString(Constants.email, it.email.toString())
                NewSharedPreference.getInstance().putString(Constants.name, it.first_name.toString())
                NewSharedPreference.getInstance().putString(Constants.lname, it.last_name.toString())
                try {
                    // Kept in its own try, so a failure here does not stop the reward balance from
                    // being saved.
                    NewSharedPreference.getInstance().putString("user_id", it.id.toString())
                    Log.e("user_id",NewSharedPreference.getInstance().getString("user_id"))
                }
                catch (e:Exception){}
                NewSharedPreference.getInstance().putString("RewardBalance", it.ams_rewards_points_balance.toString())
                if (it.email == null) {
                    NewSharedPreference.getInstance().putString(Constants.email, "")
                }
                if (it.first_name == null) {
                    NewSharedPreference.getInstance().putString(Constants.name, "")
                }
                if (it.last_name == null) {
                    NewSharedPreference.getInstance().putString(Constants.lname, "")
                }
                if (it.ams_rewards_points_balance == null) {
                    NewSharedPreference.getInstance().putString("RewardBalance", "")
                }


            } catch (e: Exception) {
                e.printStackTrace()
                mprogress!!.hide()


            }

        })
    }


}
