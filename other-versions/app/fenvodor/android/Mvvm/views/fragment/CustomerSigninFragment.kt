/*
 * Shows a sign-in screen from the fragment_customer_signin layout and stores "1" under the key
 * from Constants.isLoginTure() each time the view is inflated. Back presses are handled by a
 * callback that reads the shared "isBottom" and "from" preference values. With "isBottom" at "1"
 * and "from" at "profile", it pops the parent back stack. Any other "1" case goes to
 * onBackFragment, and any other "isBottom" value hands the press to the activity. onBackFragment
 * picks an account or home fragment for "homeContainer" based on "isBottom", or restarts
 * NewMainActivity, and each path resets "isBottom" to "0" first.
 */
package app.fenvodor.android.Mvvm.views.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.LoginsignupScreen
import app.fenvodor.android.Mvvm.utils.Constants
import app.fenvodor.android.Mvvm.utils.NewSharedPreference
import app.fenvodor.android.Mvvm.utils.Progress
import app.fenvodor.android.Mvvm.viewmodel.CustomerAuthCookiesViewModel
import app.fenvodor.android.Mvvm.viewmodel.CustomerLoginViewModel
import app.fenvodor.android.Mvvm.viewmodel.CustomerRegisterViewModel
import app.fenvodor.android.Mvvm.viewmodel.CustomerUserDetailsViewModel
import app.fenvodor.android.Mvvm.viewmodel.CustomerUserVerifyViewModel
import app.fenvodor.android.Mvvm.viewmodel.GoogleLoginViewModel
import app.fenvodor.android.Mvvm.views.activity.MainActivity.NewMainActivity
import app.fenvodor.android.R
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.firebase.auth.FirebaseAuth

/**
 * Views and auth state are kept as nullable or lateinit fields; reading a lateinit field before it
 * is assigned throws UninitializedPropertyAccessException.
 */
class CustomerSigninFragment : Fragment(), View.OnClickListener {

    internal var view1: View? = null
    internal var view2: View? = null
    internal var textOr: TextView? = null
    internal var forgotPassword: TextView? = null
    internal var text_appname: TextView? = null
    internal var _textWelcomeNote: TextView? = null
    internal var _relativeLogoWithGravity: RelativeLayout? = null
    internal var _relativetextWithGravity: RelativeLayout? = null
    internal var _textSkip: TextView? = null
    internal var newUserText: TextView? = null
    internal var userSignup: TextView? = null
    internal var _relateSkip: RelativeLayout? = null
    internal var passRelate: RelativeLayout? = null
    internal var _imageCross: ImageView? = null
    internal var editEmail: ImageView? = null
    internal var _webviewBackground: WebView? = null
    internal var _webviewButtonBackground: WebView? = null
    var progress: ProgressBar? = null
    var btnSigin: Button? = null
    internal lateinit var inputPhoneOrEmail: EditText
    internal lateinit var inputPassword: EditText
    var checkboxPassword: CheckBox? = null
    var lan: String? = null
    var first: String? = null
    var second: String? = null
    private var loginsignup_screens: LoginsignupScreen? = null
    var signInLinear: CardView? = null
    internal lateinit var loginbackgroundimage: ImageView
    internal var _image_logo: ImageView? = null
    private var viewModelCookies: CustomerAuthCookiesViewModel? = null
    private var viewModelSignUp: CustomerRegisterViewModel? = null
    private var viewModelLogin: CustomerLoginViewModel? = null
    internal var RC_SIGN_IN = 1
    private var google_token: String? = null
    internal var SIGNUP_TYPE = 0
    internal var GOOGLE_TYPE = 2
    internal var NORMAL_TYPE = 0
    var mprogress: Progress? = null
    private var signUpLay: LinearLayout? = null
    internal lateinit var _linearrectangle: LinearLayout
    internal lateinit var _linearsquare: LinearLayout
    internal lateinit var _linearCircle: LinearLayout

    /*Facebook Login*/
    private var _linearFacebookRectangle: LinearLayout? = null
    private var _linearFacebookSquare: LinearLayout? = null
    internal lateinit var _linearFacebookCircle: LinearLayout
    private var _linearGoogleRectangle: LinearLayout? = null
    private var _linearGoogleSquare: LinearLayout? = null
    private var _linearGoogleCircle: LinearLayout? = null
    private var _linearOr: LinearLayout? = null
    /*Facebook Login*/

    internal var child_sign_in: RelativeLayout? = null

    /*Firebase Auth*/
    private var viewModelGoogleAuth: GoogleLoginViewModel? = null
    private var auth: FirebaseAuth? = null

    internal lateinit var callbackManager: CallbackManager
    /*Firebase Auth*/

    /*Location*/
    private var location: String? = null
    /*Location*/

    var do_signIn = false
    var do_signUp = false
    var apiclient: GoogleApiClient? = null
    internal var gso: GoogleSignInOptions? = null
    internal var FB_SIGNUP = 1
    internal var EMAIL = ""
    internal var SOCIAL_ID = ""
    private var fbAccessToken = ""
    private var googleIdToken = ""

    internal var GOOGLE_SIGNUP = 2
    internal var PASSWORD = ""
    internal var EMAIL_SIGNUP = 0
    private var userVerifyViewModel: CustomerUserVerifyViewModel? = null
    private var viewModelUserDetails: CustomerUserDetailsViewModel? = null
    var woocommerce_enable_myaccount_registration: Boolean? = false

    var mCredentialsClient: CredentialsClient? = null
    internal var REQUEST_CODE_GIS_SAVE_PASSWORD: Int? = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this fragment as lifecycle owner means the callback only takes presses
        // while the fragment is started and is removed when it is destroyed; being created
        // enabled, it consumes every press until it disables itself.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Any exception below is swallowed, so a failed navigation step leaves the back
                // press consumed with nothing visible happening.
                try {
                    // The preferences are read on every press, so values written elsewhere after
                    // this callback was added still take effect on the next press.
                    if (NewSharedPreference.getInstance().getString("isBottom") == "1") {
                        if (NewSharedPreference.getInstance().getString("from") == "profile") {
                            // This repeats the check on the line above, so the else branch here is
                            // never reached; a "1" with any other "from" value goes to
                            // onBackFragment through the outer else below.
                            if (NewSharedPreference.getInstance().getString("from") == "profile") {
                                // Resetting to "0" before popping means the next press fails the
                                // "1" check and is handed to the activity.
                                NewSharedPreference.getInstance().putString("isBottom", "0")
                                val fragmentTransaction: FragmentTransaction
                                val fragment: Fragment?
                                try {
                                    parentFragmentManager.popBackStack()
                                    fragmentTransaction = parentFragmentManager.beginTransaction()
                                    fragment = parentFragmentManager.findFragmentByTag("OpenBlog")
                                } catch (e: Exception) {
                                    onBackFragment()
                                    return
                                }
                                // If no fragment is tagged "OpenBlog", the !! throws and the outer
                                // catch swallows it after the pop has already happened.
                                fragmentTransaction.remove(fragment!!)

                            } else
                                onBackFragment()

                        } else onBackFragment()
                    } else {
                        // Disabled first so the back press reaches the activity instead of this callback again
                        isEnabled = false
                        // The callback is never re-enabled, so later back presses skip this
                        // handler while the fragment stays alive.
                        requireActivity().onBackPressed()
                    }
                } catch (e: Exception) {
                }
            }
        })

    }

    /**
     * The chosen screen depends on "isBottom": "1" maps to CustomerMyAccountFragment, "2" and "3"
     * map to CustomerHomeFragment, and anything else restarts NewMainActivity. Each branch resets
     * the value to "0", so a second call with no new value always takes the activity branch. For
     * example, "isBottom" = "1" with "from" = "dashboard" reaches this method from the back
     * handler and adds the account fragment.
     */
    private fun onBackFragment() {

        if (NewSharedPreference.getInstance().getString("isBottom") == "1") {
            NewSharedPreference.getInstance().putString("isBottom", "0")
            val fragment = CustomerMyAccountFragment()
            // This is the manager that holds this fragment; the !! below throws if the fragment is
            // no longer attached.
            val fragmentManager = fragmentManager
            val transaction = fragmentManager!!.beginTransaction()
            // The fragment is added rather than replaced, so the current screen stays underneath.
            // Because the transaction is on the back stack, a later back press removes only the
            // added fragment. All three branches use the same "FirstFragment" tag.
            transaction.addToBackStack(null)
            transaction.add(R.id.homeContainer, fragment, "FirstFragment")
            transaction.commit()

        } else if (NewSharedPreference.getInstance().getString("isBottom") == "2") {
            NewSharedPreference.getInstance().putString("isBottom", "0")
            val fragment = CustomerHomeFragment()
            val fragmentManager = fragmentManager
            val transaction = fragmentManager!!.beginTransaction()
            transaction.addToBackStack(null)
            transaction.add(R.id.homeContainer, fragment, "FirstFragment")
            transaction.commit()

        } else if (NewSharedPreference.getInstance().getString("isBottom") == "3") {
            NewSharedPreference.getInstance().putString("isBottom", "0")
            val fragment = CustomerHomeFragment()
            val fragmentManager = fragmentManager
            val transaction = fragmentManager!!.beginTransaction()
            transaction.addToBackStack(null)
            transaction.add(R.id.homeContainer, fragment, "FirstFragment")
            transaction.commit()

        } else {
            // Finishing the current activity after the start keeps a back press in NewMainActivity
            // from returning here. The cast assumes the fragment's context is an Activity.
            startActivity(Intent(activity, NewMainActivity::class.java))
            (context as Activity?)!!.finish()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_customer_signin, container, false)
        // A failed preference write is ignored, so the inflated view is still returned.
        try {
            NewSharedPreference.getInstance().putString(Constants.isLoginTure(), "1")
        } catch (e: Exception) {
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so the view here is the inflated fragment_customer_signin
        // layout; initViews is called before setUiColor.
        initViews(view)
        setUiColor()

    }

    companion object {
        /**
         * Returns a new instance with no arguments bundle, typed as a plain Fragment.
         */
        fun newInstance(): Fragment {
            return CustomerSigninFragment()
        }
    }
}
