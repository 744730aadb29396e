/*
 * Builds the customer sign-in screen. initViews reads the selected store, the stored location and
 * the language code from NewSharedPreference, binds the views, and then decides which social login
 * buttons and which skip row to show. A registration flag gates every social button container. It
 * comes from the store's account settings, or else from its ams_users_can_register value. The
 * theme's social_icons_button_shape then picks the rectangle, square or circle set. Google buttons
 * launch the sign-in intent of the client kept in wacApp through resultLauncher, and a successful
 * Facebook login passes its access token to handleFacebookAccessToken.
 */
package app.fenvodor.android.Mvvm.views.fragment

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.LoginsignupScreen
import app.fenvodor.android.Mvvm.utils.Constants
import app.fenvodor.android.Mvvm.utils.NewSharedPreference
import app.fenvodor.android.Mvvm.utils.Progress
import app.fenvodor.android.Mvvm.utils.wacApp
import app.fenvodor.android.Mvvm.viewmodel.CustomerAuthCookiesViewModel
import app.fenvodor.android.Mvvm.viewmodel.CustomerLoginViewModel
import app.fenvodor.android.Mvvm.viewmodel.CustomerRegisterViewModel
import app.fenvodor.android.Mvvm.viewmodel.CustomerUserDetailsViewModel
import app.fenvodor.android.Mvvm.viewmodel.CustomerUserVerifyViewModel
import app.fenvodor.android.Mvvm.viewmodel.GoogleLoginViewModel
import app.fenvodor.android.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth

/**
 * Implements View.OnClickListener so that the forgot-password link, the sign-in button, the
 * sign-up row and the skip row all send clicks to this fragment's onClick. Views are bound in
 * initViews. A lateinit field read before that throws, and the nullable ones are dereferenced
 * there with !!, so a missing id in the layout fails at bind time.
 */
class CustomerSigninFragment : Fragment(), View.OnClickListener {
    internal lateinit var loginbackgroundimage: ImageView
    internal lateinit var inputPhoneOrEmail: EditText
    internal lateinit var inputPassword: EditText
    private var forgotPassword: TextView? = null
    private var newUserText: TextView? = null
    private var userSignup: TextView? = null
    private var signUpLay: LinearLayout? = null
    private var progress: ProgressBar? = null
    private var btnSigin: Button? = null
    /**
     * _linearCircle, _linearrectangle and _linearsquare hold the circle, rectangle and square sets
     * of social buttons. Each shape branch in initViews shows one of them and hides the other two,
     * and all three are hidden when registration is off.
     */
    internal lateinit var _linearCircle: LinearLayout
    internal lateinit var _linearFacebookCircle: LinearLayout
    internal lateinit var _linearrectangle: LinearLayout
    internal lateinit var _linearsquare: LinearLayout

    /**
     * Google buttons for each shape. They all launch the same sign-in intent.
     */
    private var _linearGoogleCircle: LinearLayout? = null
    private var _linearGoogleRectangle: LinearLayout?=null
    private var _linearGoogleSquare: LinearLayout? = null

    /**
     * Facebook square and rectangle buttons. The circle variant is the lateinit
     * _linearFacebookCircle, which initViews reads without a null check.
     */
    private var _linearFacebookSquare: LinearLayout? = null
    private var _linearFacebookRectangle: LinearLayout?=null

    /**
     * Divider between the password form and the social buttons. Every shape branch makes it
     * visible, but the branch that turns registration off never hides it.
     */
    private var _linearOr: LinearLayout?=null

    /**
     * Full stored language code, for example "en-US". first and second hold the parts before and
     * after the first hyphen, here "en" and "US".
     */
    private var lan: String? = null
    private var first: String? = null
    private var second: String? = null
    /**
     * Skip row. Its visibility depends on guest browsing, location and the stored "bottom" key.
     */
    private var _relateSkip: RelativeLayout? = null
    private lateinit var  _relativeLogoWithGravity: RelativeLayout
    private lateinit var  _relativetextWithGravity: RelativeLayout
    private lateinit var  _image_logo: ImageView
    private lateinit var  child_sign_in: RelativeLayout
    private var signInLinear: CardView? = null
    private lateinit var text_appname: TextView
    private lateinit var _textWelcomeNote: TextView
    /**
     * Progress dialog, built in initViews as non-cancelable, so the user cannot dismiss it with
     * back.
     */
    private var mprogress: Progress? = null
    /**
     * Where sign-in was opened from, read from preferences. The values "cart" and "account" make
     * the skip row visible.
     */
    private var location: String? = null
    private lateinit var _webviewBackground: WebView
    private lateinit var _webviewButtonBackground: WebView
    private var _textSkip: TextView? = null
    private lateinit var textOr: TextView
    /**
     * Theme login screen settings. Only social_icons_button_shape is read here, to choose the
     * button shape.
     */
    private var loginsignup_screens: LoginsignupScreen? = null
    /**
     * Whether the store allows account registration. It is nullable but always assigned a non-null
     * Boolean in initViews, and while it is false every social button container is hidden.
     */
    private var woocommerce_enable_myaccount_registration: Boolean? = false
    private lateinit var auth: FirebaseAuth
    /**
     * Google sign-in options. A Google client is created only when this is non-null after
     * configureGooglesSignIn runs.
     */
    private var gso: GoogleSignInOptions?=null
    private var editEmail: ImageView? = null
    private var _imageCross: ImageView? = null
    private var passRelate: RelativeLayout? = null
    private lateinit var view1: View
    private lateinit var view2: View
    /**
     * Shows or hides the password. It becomes visible as soon as the password text changes, and
     * its checked state switches the masking.
     */
    var checkboxPassword: CheckBox? = null

    /**
     * Client for saving credentials. It stays unset if building it in initViews throws, and then
     * any read of it throws UninitializedPropertyAccessException.
     */
    private lateinit var mCredentialsClient: CredentialsClient

    /**
     * All six view models come from ViewModelProvider(this), so they are scoped to this fragment
     * and survive configuration changes together with it.
     */
    private lateinit var userVerifyViewModel: CustomerUserVerifyViewModel
    private lateinit var viewModelLogin: CustomerLoginViewModel
    private lateinit var viewModelSignUp: CustomerRegisterViewModel
    private lateinit var viewModelCookies: CustomerAuthCookiesViewModel
    private lateinit var viewModelUserDetails: CustomerUserDetailsViewModel
    private lateinit var viewModelGoogleAuth: GoogleLoginViewModel

    companion object {
        /**
         * Takes no arguments. The screen's state comes from shared preferences, not from a Bundle.
         */
        fun newInstance(): Fragment {
            return CustomerSigninFragment()
        }
    }

    /**
     * Steps run in a fixed order. The registration flag, location and language are read before any
     * view is touched. The RTL check at the language step reads first, which may be null. Every
     * findViewById must run before the listeners and visibility rules that use those fields.
     */
    private fun initViews(view: View) {
        // The cast requires the fragment to be attached to a FragmentActivity. With a null context
        // or another host it throws before anything else is set up.
        mprogress = Progress(context as FragmentActivity)
        mprogress!!.setCancelable(false)

        // Registration flag from the store's account settings, falling back to ams_users_can_register
        try {
            // Any exception here, such as no selected store, a null settings list or a null entry,
            // falls through to the ams_users_can_register fallback below.
            val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
            val account_settings = selectedNewStore!!.account_settings
            // Every entry is scanned, so if the id appears more than once the last String entry
            // wins. If no entry matches, the flag keeps its previous value (false at start) and
            // the fallback is not used.
            for (setttings in account_settings!!) {
                if (setttings!!.id == "woocommerce_enable_myaccount_registration") {
                    // A matching entry whose value is not a String leaves the flag unchanged. Only
                    // the exact text "yes" sets it to true.
                    if (setttings.value is String) {
                        if (setttings.value as String == "yes") {
                            woocommerce_enable_myaccount_registration = true
                        } else {
                            woocommerce_enable_myaccount_registration = false
                        }

                    }
                }
            }
        } catch (e: Exception) {

            // Fallback when the account settings could not be read. It uses the store's boolean,
            // and if that read fails too (for example no store), registration is treated as off.
            try {
                val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                if (selectedNewStore!!.ams_users_can_register) {
                    woocommerce_enable_myaccount_registration = true
                } else {
                    woocommerce_enable_myaccount_registration = false
                }

            } catch (e: java.lang.Exception) {
                woocommerce_enable_myaccount_registration = false
            }
        }

        try {
            // If nothing is stored, location is null, the !! in the log call throws, and the catch
            // only prints it. Later comparisons against "cart" and "account" are then false.
            location = NewSharedPreference.getInstance().getString(Constants.location)
            Log.e("Location", location!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // "fa-IR" gives first "fa" and second "IR". A code without a hyphen such as "ar" makes
            // strArray[1] throw, and the catch then sets first to the whole code, so "ar" still
            // counts as Arabic for the RTL check.
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            val strArray = lan!!.split("-")
            first = strArray[0]
            second = strArray[1]

        } catch (e: Exception) {
            // If no language code is stored, first is null here, and the RTL check further down
            // then matches neither language.
            first = lan
        }
        userVerifyViewModel = ViewModelProvider(this).get(CustomerUserVerifyViewModel::class.java)
        viewModelLogin = ViewModelProvider(this).get(CustomerLoginViewModel::class.java)
        viewModelSignUp = ViewModelProvider(this).get(CustomerRegisterViewModel::class.java)
        viewModelCookies = ViewModelProvider(this).get(CustomerAuthCookiesViewModel::class.java)
        viewModelUserDetails = ViewModelProvider(this).get(CustomerUserDetailsViewModel::class.java)
        viewModelGoogleAuth = ViewModelProvider(this).get(GoogleLoginViewModel::class.java)

        inputPhoneOrEmail = view.findViewById(R.id.inputPhoneOrEmail)
        inputPassword = view.findViewById(R.id.inputPassword)
        // The watcher reads checkboxPassword only when the text changes, which happens after the
        // checkbox is bound further down. Any edit, including deleting everything, keeps the
        // checkbox visible.
        inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                checkboxPassword!!.setVisibility(View.VISIBLE)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkboxPassword!!.setVisibility(View.VISIBLE)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        progress = view.findViewById(R.id.progress)
        // Kotlin's String?.equals returns false for null, so a missing code simply leaves the
        // default text direction. Arabic and Persian put the email field in RTL and let the
        // password follow its content with TEXT_DIRECTION_ANY_RTL.
        if (first.equals("ar")) {
            inputPhoneOrEmail.textDirection = View.TEXT_DIRECTION_RTL
            inputPassword.textDirection = View.TEXT_DIRECTION_ANY_RTL
        } else if (first.equals("fa")) {
            inputPhoneOrEmail.textDirection = View.TEXT_DIRECTION_RTL
            inputPassword.textDirection = View.TEXT_DIRECTION_ANY_RTL
        }

        btnSigin = view.findViewById(R.id.btnSigin)
        signInLinear = view.findViewById(R.id.signInLinear)
        loginbackgroundimage = view.findViewById(R.id.loginbackgroundimage)
         _relativeLogoWithGravity= view.findViewById(R.id._relativeLogoWithGravity)
         _relativetextWithGravity= view.findViewById(R.id._relativetextWithGravity)
        _image_logo= view.findViewById(R.id._image_logo)
        child_sign_in= view.findViewById(R.id.child_sign_in)
        _linearrectangle = view.findViewById(R.id._linearrectangle)
        _linearsquare = view.findViewById(R.id._linearsquare)
        _linearCircle = view.findViewById(R.id._linearCircle)
        _linearFacebookCircle = view.findViewById(R.id._linearFacebookCircle)
        _linearGoogleRectangle = view.findViewById(R.id._linearGoogleRectangle)
        _linearFacebookSquare = view.findViewById(R.id._linearFacebookSquare)
        _linearFacebookRectangle =view.findViewById(R.id._linearFacebookRectangle)
        _linearOr=view.findViewById(R.id._linearOr)
        signUpLay=view.findViewById(R.id.signUpLay)
        _linearGoogleCircle = view.findViewById(R.id._linearGoogleCircle)
        _linearGoogleSquare = view.findViewById(R.id._linearGoogleSquare)
        text_appname= view.findViewById(R.id.text_appname);
        _textWelcomeNote= view.findViewById(R.id._textWelcomeNote);
        _webviewBackground= view.findViewById(R.id._webviewBackground);
        _webviewButtonBackground= view.findViewById(R.id._webviewButtonBackground);
        textOr= view.findViewById(R.id.textOr);
        forgotPassword= view.findViewById(R.id.forgotPassword);
        view2= view.findViewById(R.id.view2);
        view1= view.findViewById(R.id.view1);
        _relateSkip=view.findViewById(R.id._relateSkip);
        passRelate=view.findViewById(R.id.passRelate);
        _imageCross=view.findViewById(R.id._imageCross);
        editEmail=view.findViewById(R.id.editEmail);
        checkboxPassword=view.findViewById(R.id.checkboxPassword);
        _textSkip=view.findViewById(R.id._textSkip);
        newUserText= view.findViewById(R.id.newUserText)
        userSignup= view.findViewById(R.id.userSignup)



        // Tapping the edit icon moves focus to the email field.
        editEmail!!.setOnClickListener {
            inputPhoneOrEmail.requestFocus();
         }

        // Checked means visible. HideReturnsTransformationMethod shows plain text, and
        // PasswordTransformationMethod masks it again.
        checkboxPassword!!.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) { // show password
                inputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
            } else { // hide password
                inputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
        }

        // gso is checked right after this call. If it is still null, no new client is stored in
        // wacApp, and the Google buttons use whatever wacApp.mGoogleSignInClient already holds.
        configureGooglesSignIn();


        if(gso!=null){
            // The client is stored on wacApp rather than in this fragment, and every Google button
            // below reads it from there.
            wacApp.mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso!!)
        }
        auth = FirebaseAuth.getInstance()

        // All four views share this fragment's onClick, which must tell them apart by view.
        forgotPassword!!.setOnClickListener(this@CustomerSigninFragment)
        btnSigin!!.setOnClickListener(this@CustomerSigninFragment)
        signUpLay!!.setOnClickListener(this@CustomerSigninFragment)
        _relateSkip!!.setOnClickListener(this@CustomerSigninFragment);

        // One outer try covers both the demo and the non-demo paths. A null anywhere in the !!
        // chain that reads the Facebook or Google allow flag jumps straight to the catch at the
        // end, which skips any button logic not yet run.
        try {
            // In demo mode both Facebook and Google are checked. Otherwise only Google is checked,
            // and the Facebook buttons keep their layout visibility.
            if (wacApp.IS_DEMO) {
                val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                // The allow flag must equal the Int 1. Any other value skips the Facebook section
                // and goes on to the Google check.
                if (selectedNewStore!!.theme!!.app_settings!!.general_settings!!.social_login_fb_allowed_bool!!.equals(1)) {
                    // Recomputes the registration flag with the same rules as the start of
                    // initViews, so the result only differs if preferences changed in between.
                    try {
                        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                        val account_settings = selectedNewStore!!.account_settings
                        for (setttings in account_settings!!) {
                            if (setttings!!.id == "woocommerce_enable_myaccount_registration") {
                                if (setttings.value is String) {
                                    if (setttings.value as String == "yes") {
                                        woocommerce_enable_myaccount_registration = true
                                    } else {
                                        woocommerce_enable_myaccount_registration = false
                                    }

                                }
                            }
                        }
                    } catch (e: Exception) {

                        try {
                            val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                            if (selectedNewStore!!.ams_users_can_register) {
                                woocommerce_enable_myaccount_registration = true
                            } else {
                                woocommerce_enable_myaccount_registration = false
                            }

                        } catch (e: java.lang.Exception) {
                            woocommerce_enable_myaccount_registration = false
                        }
                    }
                    // This inner catch swallows failures such as a null loginsignup_screen, which
                    // leaves the visibilities already set in place and lets the Google check still
                    // run.
                    try {
                        if (woocommerce_enable_myaccount_registration!!.equals(false)) {
                            _linearCircle!!.visibility = View.GONE
                            _linearrectangle.visibility = View.GONE
                            _linearsquare.visibility = View.GONE
                        } else {
                            val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                            loginsignup_screens = selectedNewStore!!.theme!!.loginsignup_screen

                            // Shape values are compared exactly. In this Facebook section a shape
                            // that matches none of "rectangle", "square" or "circle" changes
                            // nothing, unlike the Google sections, which fall back to circle.
                            if(loginsignup_screens!!.social_icons_button_shape.equals("rectangle")){
                                _linearFacebookRectangle?.visibility=View.VISIBLE
                                _linearCircle!!.visibility = View.GONE
                                _linearrectangle.visibility = View.VISIBLE
                                _linearsquare.visibility = View.GONE
                                _linearOr?.visibility=View.VISIBLE
                            }else if(loginsignup_screens!!.social_icons_button_shape.equals("square")){
                                _linearrectangle.visibility = View.GONE
                                _linearFacebookSquare?.visibility=View.VISIBLE
                                _linearCircle!!.visibility = View.GONE
                                _linearsquare.visibility = View.VISIBLE
                                _linearOr?.visibility=View.VISIBLE

                                // The square branch of the Facebook section also reveals the
                                // Google square button, whatever the Google allow flag says.
                                _linearGoogleSquare!!.visibility=View.VISIBLE
                            }else if(loginsignup_screens!!.social_icons_button_shape.equals("circle")){

                                _linearrectangle.visibility = View.GONE
                                _linearGoogleRectangle?.visibility=View.GONE
                                _linearCircle!!.visibility = View.VISIBLE
                                _linearsquare.visibility = View.GONE
                                _linearOr?.visibility=View.VISIBLE
                                _linearFacebookCircle.visibility=View.VISIBLE
                            }

                        }
                    } catch (e: Exception) {
                    }
                }

                // Runs after the Facebook section, so for the same shape its container settings
                // repeat or override what that section set. For example, shape "oval" leaves the
                // Facebook section inactive, and this section then shows the circle set.
                val selectedNewStore1 = NewSharedPreference.getInstance().selectedNewStore
                if (selectedNewStore1!!.theme!!.app_settings!!.general_settings!!.social_login_google_allowed_bool!!.equals(1)) {
                    try {
                        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                        val account_settings = selectedNewStore!!.account_settings
                        for (setttings in account_settings!!) {
                            if (setttings!!.id == "woocommerce_enable_myaccount_registration") {
                                if (setttings.value is String) {
                                    if (setttings.value as String == "yes") {
                                        woocommerce_enable_myaccount_registration = true
                                    } else {
                                        woocommerce_enable_myaccount_registration = false
                                    }

                                }
                            }
                        }
                    } catch (e: Exception) {

                        try {
                            val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                            if (selectedNewStore!!.ams_users_can_register) {
                                woocommerce_enable_myaccount_registration = true
                            } else {
                                woocommerce_enable_myaccount_registration = false
                            }

                        } catch (e: java.lang.Exception) {
                            woocommerce_enable_myaccount_registration = false
                        }
                    }

                    // Same gate as the Facebook section: with registration off, all three
                    // containers are hidden, and the Google buttons inside them with them.
                    try {
                        if (woocommerce_enable_myaccount_registration!!.equals(false)) {
                            _linearCircle!!.visibility = View.GONE
                            _linearrectangle.visibility = View.GONE
                            _linearsquare.visibility = View.GONE
                        } else {
                            val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                            loginsignup_screens = selectedNewStore!!.theme!!.loginsignup_screen

                            if (loginsignup_screens!!.social_icons_button_shape.equals("rectangle")) {
                                _linearrectangle.visibility = View.VISIBLE
                                _linearGoogleRectangle?.visibility=View.VISIBLE
                                _linearCircle!!.visibility = View.GONE
                                _linearsquare.visibility = View.GONE
                                _linearOr?.visibility = View.VISIBLE
                            } else if (loginsignup_screens!!.social_icons_button_shape.equals("square")) {
                                _linearrectangle.visibility = View.GONE
                                _linearGoogleRectangle?.visibility=View.GONE
                                _linearCircle!!.visibility = View.GONE
                                _linearsquare.visibility = View.VISIBLE
                                _linearOr?.visibility = View.VISIBLE

                                _linearGoogleSquare!!.visibility = View.VISIBLE
                            } else {
                                _linearrectangle.visibility = View.GONE
                                _linearGoogleRectangle?.visibility=View.GONE
                                _linearCircle!!.visibility = View.VISIBLE
                                _linearsquare.visibility = View.GONE
                                _linearOr?.visibility = View.VISIBLE

                                _linearGoogleCircle!!.visibility = View.VISIBLE
                            }

                        }
                    } catch (e: Exception) {
                    }
                }

            }else{
                // Non-demo path: only the Google allow flag decides the social buttons. With shape
                // "square" and registration on, the square container and its Google button are
                // shown, and the rectangle and circle sets are hidden.
                val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                if (selectedNewStore!!.theme!!.app_settings!!.general_settings!!.social_login_google_allowed_bool!!.equals(1)) {
                    try {
                        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                        val account_settings = selectedNewStore!!.account_settings
                        for (setttings in account_settings!!) {
                            if (setttings!!.id == "woocommerce_enable_myaccount_registration") {
                                if (setttings.value is String) {
                                    if (setttings.value as String == "yes") {
                                        woocommerce_enable_myaccount_registration = true
                                    } else {
                                        woocommerce_enable_myaccount_registration = false
                                    }

                                }
                            }
                        }
                    } catch (e: Exception) {

                        try {
                            val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                            if (selectedNewStore!!.ams_users_can_register) {
                                woocommerce_enable_myaccount_registration = true
                            } else {
                                woocommerce_enable_myaccount_registration = false
                            }

                        } catch (e: java.lang.Exception) {
                            woocommerce_enable_myaccount_registration = false
                        }
                    }
                    // Same visibility rules as the demo Google section, including the fallback to
                    // circle for unknown shapes.
                    try {
                        if (woocommerce_enable_myaccount_registration!!.equals(false)) {
                            _linearCircle!!.visibility = View.GONE
                            _linearrectangle.visibility = View.GONE
                            _linearsquare.visibility = View.GONE
                        } else {
                            val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore
                            loginsignup_screens = selectedNewStore!!.theme!!.loginsignup_screen

                            if(loginsignup_screens!!.social_icons_button_shape.equals("rectangle")){
                                _linearrectangle.visibility = View.VISIBLE
                                _linearGoogleRectangle?.visibility=View.VISIBLE
                                _linearCircle!!.visibility = View.GONE
                                _linearsquare.visibility = View.GONE
                                _linearOr?.visibility=View.VISIBLE
                            }else if(loginsignup_screens!!.social_icons_button_shape.equals("square")){
                                _linearrectangle.visibility = View.GONE
                                _linearGoogleRectangle?.visibility=View.GONE
                                _linearCircle!!.visibility = View.GONE
                                _linearsquare.visibility = View.VISIBLE
                                _linearOr?.visibility=View.VISIBLE
                                _linearGoogleSquare!!.visibility=View.VISIBLE
                            }else{
                                _linearrectangle.visibility = View.GONE
                                _linearGoogleRectangle?.visibility=View.GONE
                                _linearCircle!!.visibility = View.VISIBLE
                                _linearsquare.visibility = View.GONE
                                _linearOr?.visibility=View.VISIBLE

                                _linearGoogleCircle!!.visibility=View.VISIBLE
                            }

                        }
                    } catch (e: Exception) {
                    }
                }
            }


        } catch (e: Exception) {
            Log.e("catch exception", e.printStackTrace().toString())
        }

        // The first condition that holds wins. Guest browsing equal to 1 shows the skip row;
        // otherwise location "cart" or "account" shows it; otherwise a stored "bottom" key whose
        // value is "bottom" shows it; otherwise it is hidden.
        try {
            val selectedNewStore2 = NewSharedPreference.getInstance().selectedNewStore
            if (selectedNewStore2!!.theme!!.app_settings!!.general_settings!!.guest_browsing_allowed_bool!! == 1) {
                _relateSkip?.visibility=View.VISIBLE
            } else if (location.equals("cart")) {
                _relateSkip?.visibility=View.VISIBLE
            }else if (location.equals("account")) {
                _relateSkip?.visibility=View.VISIBLE
            }
            else if (NewSharedPreference.getInstance().getString("bottom").equals("bottom") ) {
                _relateSkip?.visibility=View.VISIBLE
            } else {
                _relateSkip?.visibility=View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Must exist before any Facebook button is tapped, since every Facebook listener passes it
        // to registerCallback.
        callbackManager = CallbackManager.Factory.create()
        // The result of the Google sign-in activity is delivered to resultLauncher's callback.
        // These three listeners only start the intent.
        _linearGoogleSquare!!.setOnClickListener { v ->
            val signUpIntent = wacApp.mGoogleSignInClient.signInIntent

            resultLauncher.launch(signUpIntent)
        }

        _linearGoogleCircle!!.setOnClickListener { v ->
            val signUpIntent = wacApp.mGoogleSignInClient.signInIntent

            resultLauncher.launch(signUpIntent)
        }

        _linearGoogleRectangle!!.setOnClickListener { v ->
            val signUpIntent = wacApp.mGoogleSignInClient.signInIntent

            resultLauncher.launch(signUpIntent)
        }

        // Facebook square button. It asks for public_profile and email read permissions, logs out
        // the shared LoginManager, and registers a callback that sends a successful login's access
        // token on. Cancel and error do nothing.
        _linearFacebookSquare!!.setOnClickListener { v ->


            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))

            val loginManager = LoginManager.getInstance()

            loginManager.logOut()

            // registerCallback is called again on each tap, on the shared LoginManager and with
            // the same callbackManager.
            loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult?> {


                // onSuccess is annotated for API 26 and up, and loginResult!! throws if the SDK
                // delivers a null result.
                @RequiresApi(Build.VERSION_CODES.O)
                override fun onSuccess(loginResult: LoginResult?) {
                    handleFacebookAccessToken(loginResult!!.accessToken)
                }

                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                }
            })
        }

        // Facebook rectangle button. It follows the same request, logout and callback steps as the
        // square button.
        _linearFacebookRectangle!!.setOnClickListener { v ->

            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))

            val loginManager = LoginManager.getInstance()

            loginManager.logOut()

            loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult?> {


                @RequiresApi(Build.VERSION_CODES.O)
                override fun onSuccess(loginResult: LoginResult?) {
                    handleFacebookAccessToken(loginResult!!.accessToken)
                }

                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                }
            })
        }

        // Facebook circle button. Same steps as the other two, but called without a null check
        // because the field is lateinit.
        _linearFacebookCircle.setOnClickListener { v ->

            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))

            val loginManager = LoginManager.getInstance()

            loginManager.logOut()

            loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult?> {


                @RequiresApi(Build.VERSION_CODES.O)
                override fun onSuccess(loginResult: LoginResult?) {
                    handleFacebookAccessToken(loginResult!!.accessToken)
                }

                override fun onCancel() {
                }

                override fun onError(exception: FacebookException) {
                }
            })
        }

        try {

            // forceEnableSaveDialog asks the credentials API to offer its save-password dialog.
            val options = CredentialsOptions
                    .Builder()
                    .forceEnableSaveDialog()
                    .build()
            // Uses requireActivity, which throws if the fragment is detached. That exception and
            // any other from building the client are swallowed here, leaving mCredentialsClient
            // unset.
            mCredentialsClient = Credentials.getClient(requireActivity(), options)

        }catch (e:Exception){

        }


    }//initViews

}
