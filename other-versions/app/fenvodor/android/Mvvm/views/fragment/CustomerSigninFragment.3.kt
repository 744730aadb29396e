/*
 * Drives the social sign-in paths of the customer sign-in screen, and initViews must run first. It
 * sets up Firebase auth, builds the Google sign-in client and wires every button, and each button
 * records SIGNUP_TYPE before it starts Google or Facebook sign-in. Google results come back
 * through onActivityResult to handleSignInResult. Facebook results are forwarded to
 * callbackManager and reach the callback that facebookLogin registers, which loads the profile
 * with a Graph request. Both paths leave the email and social id in fields shared across the class
 * and then call observeLoginCustomer.
 */
package app.fenvodor.android.Mvvm.views.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fenvodor.android.Mvvm.utils.NoInternetActivityNew
import app.fenvodor.android.Mvvm.utils.Progress
import app.fenvodor.android.Mvvm.viewmodel.GoogleLoginViewModel
import app.fenvodor.android.R
import app.fenvodor.android.Utils.Helper
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import org.json.JSONObject

// Sign-in fragment, including the Google and Facebook sign-in flows: starting the sign-in intents,
// handling their results, and the observers that pass the returned account on to the login step.
class CustomerSigninFragment : Fragment(), View.OnClickListener {

    private var passRelate: RelativeLayout? = null
    private var signUpLay: LinearLayout? = null
    private var forgotPassword: TextView? = null
    /**
     * Both flags are reset to false when the user taps editEmail to re-enter the address.
     */
    private var do_signIn = false
    private var do_signUp = false
    /**
     * These start as empty strings and are filled in by the Google or Facebook handlers before
     * observeLoginCustomer is called.
     */
    private var EMAIL: String? = ""
    private var SOCIAL_ID: String? = ""
    private var PASSWORD: String? = ""
    /**
     * The values stored into SIGNUP_TYPE are GOOGLE_TYPE (2) and FB_SIGNUP (1), while SIGNUP_TYPE
     * starts at 0 until a button is tapped. RC_SIGN_IN is also 1, but it is only compared against
     * request codes in onActivityResult.
     */
    private var GOOGLE_TYPE = 2
    private var RC_SIGN_IN = 1
    private lateinit var auth: FirebaseAuth
    private var apiclient: GoogleApiClient? = null
    private var fbAccessToken = ""
    private var FB_SIGNUP = 1
    private var editEmail: ImageView? = null
    private lateinit var viewModelGoogleAuth: GoogleLoginViewModel
    /**
     * googleIdToken holds the ID token from the Google account or the view-model response, and
     * google_token holds the server auth code text.
     */
    private var googleIdToken = ""
    private var google_token: String? = null
    private var SIGNUP_TYPE = 0
    private var gso: GoogleSignInOptions? = null
    private var mprogress: Progress? = null

    @SuppressLint("SuspiciousIndentation", "WrongConstant")
    private fun initViews(view: View) {
        // auth is lateinit, so it must be set here before any Facebook callback calls
        // signInWithCredential. configureGooglesSignIn must also run before a Google button is
        // tapped, because googlesignIn dereferences apiclient with !!.
        auth = Firebase.auth
        configureGooglesSignIn()
        mprogress = Progress(requireContext())

        val passEyeBtnIn: CompoundButton? = view.findViewById(R.id.passEyeBtnIn)
        editEmail = view.findViewById(R.id.editEmail)
        forgotPassword = view.findViewById(R.id.txtforgotPass)
        signUpLay = view.findViewById(R.id.signUpLay)
        passRelate = view.findViewById(R.id.passwordRelatedly)
        val googleBtn: View? = view.findViewById(R.id.googlebtn)
        val google_btn: View? = view.findViewById(R.id.google_btn)
        val google_signin: View? = view.findViewById(R.id.google_signin)
        val fb_login_button: LinearLayout? = view.findViewById(R.id.fb_login_button)
        val fb_login: View? = view.findViewById(R.id.login_button)
        val facebook_clickbtn: LinearLayout? = view.findViewById(R.id.facebook_clickbtn)

        // Scoping the view model to this fragment gives every observer in
        // observeGoogleSignUpViewModel the same instance.
        viewModelGoogleAuth = ViewModelProvider(this).get(GoogleLoginViewModel::class.java)

        // Returns the form to plain email entry: the input is re-enabled, the password is cleared
        // and the password, sign-up and forgot-password views are hidden.
        editEmail!!.setOnClickListener {
            inputPhoneOrEmail.isEnabled = true
            inputPhoneOrEmail.requestFocus()
            do_signIn = false
            do_signUp = false
            passRelate!!.visibility = View.GONE
            inputPassword.setText("")
            signUpLay!!.visibility = View.GONE
            forgotPassword!!.visibility = View.GONE
            editEmail!!.visibility = View.GONE
        }


        // Changing the transformation method moves the cursor, so the selection is saved first and
        // restored afterwards. Checked shows the password and unchecked masks it.
        passEyeBtnIn!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val cursorBegin: Int = inputPassword.getSelectionStart()
                val cursorEnd: Int = inputPassword.getSelectionEnd()
                inputPassword.setTransformationMethod(null)
                inputPassword.setSelection(cursorBegin, cursorEnd)
            } else {
                val cursorBegin: Int = inputPassword.getSelectionStart()
                val cursorEnd: Int = inputPassword.getSelectionEnd()
                inputPassword.setTransformationMethod(PasswordTransformationMethod())
                inputPassword.setSelection(cursorBegin, cursorEnd)
            }
        }


        // findViewById returns null when an id is not in the inflated layout, so ?. wires only the
        // buttons that exist. All three Google buttons behave the same.
        googleBtn?.setOnClickListener {
            SIGNUP_TYPE = GOOGLE_TYPE
            googlesignIn()

        }

        google_btn?.setOnClickListener {
            SIGNUP_TYPE = GOOGLE_TYPE
            googlesignIn()

        }

        // The login is started before the callback is registered. The result is delivered later
        // through onActivityResult and callbackManager, so the callback is already in place by
        // then.
        facebook_clickbtn?.setOnClickListener {
            SIGNUP_TYPE = FB_SIGNUP

            LoginManager.getInstance().logInWithReadPermissions(
                requireActivity(),
                listOf("public_profile", "email")
            )
            facebookLogin()

        }

        fb_login?.setOnClickListener {
            SIGNUP_TYPE = FB_SIGNUP

            LoginManager.getInstance().logInWithReadPermissions(
                requireActivity(),
                listOf("public_profile", "email")
            )
            facebookLogin()

        }


        google_signin?.setOnClickListener {
            SIGNUP_TYPE = GOOGLE_TYPE
            googlesignIn()

        }


        fb_login_button?.setOnClickListener {
            SIGNUP_TYPE = FB_SIGNUP

            LoginManager.getInstance().logInWithReadPermissions(
                requireActivity(),
                listOf("public_profile", "email")
            )
            facebookLogin()

        }

    }

    /**
     * One web client id is used for both the ID token and the server auth code, and the
     * drive.appdata scope is requested together with the email.
     */
    private fun configureGooglesSignIn() {
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestServerAuthCode(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

        apiclient = GoogleApiClient.Builder(requireActivity())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso!!)
                .build()

    }

    private fun googlesignIn() {
        Log.e("here", "here")
        // The intent is launched with RC_SIGN_IN, which is what routes its result to
        // handleSignInResult in onActivityResult.
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiclient!!)
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun facebookLogin() {
        // onSuccess starts two independent asynchronous calls, a Firebase credential sign-in and a
        // Graph "me" request. Only the Graph callback carries on to the login step.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                fbAccessToken = loginResult.accessToken.token
                Log.e("AccessToken", loginResult.accessToken.toString())

                val credential = FacebookAuthProvider.getCredential(loginResult.accessToken.token)

                auth.signInWithCredential(credential)

                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                Log.d(ContentValues.TAG, "signInWithCredential:success")
                                auth.currentUser

                            } else {
                                Log.w(ContentValues.TAG, "signInWithCredential:failure", task.exception)
                                Toast.makeText(requireActivity(), getString(R.string._authentication_failed), Toast.LENGTH_SHORT).show()

                            }
                        }

                val accessToken = loginResult.accessToken
                val request = GraphRequest.newMeRequest(
                        accessToken, GraphRequest.GraphJSONObjectCallback { `object`, response ->
                    Log.e("SIGNUP_FACEBOOK", `object`.toString())
                    // When the Graph request fails, the object is null and the login step is
                    // skipped.
                    `object`?.let { getfacebookProfileInfo(it) }
                })

                val parameters = Bundle()
                // The fields parameter limits the Graph response to these profile fields.
                parameters.putString("fields", "id,name,email,gender,birthday,friends{name,id},picture.type(large)")
                request.parameters = parameters
                request.executeAsync()


            }

            override fun onCancel() {
                Log.e("AccessToken", "")

            }

            override fun onError(error: FacebookException) {
                Log.e("AccessToken", "")
            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun getfacebookProfileInfo(jsonObject: JSONObject) {


        // A profile without an email key yields an empty email. For example,
        // {"id":"123","name":"A"} gives EMAIL "" and SOCIAL_ID "123".
        val email: String
        if (jsonObject.has("email")) {
            email = jsonObject.optString("email")
        } else {
            email = ""
        }
        val name = jsonObject.optString("name")
        val socialId = jsonObject.optString("id")
        EMAIL = email
        SOCIAL_ID = socialId
        SIGNUP_TYPE = FB_SIGNUP
        Log.e("PROFILE_INFO", email.toString() + " " + name.toString() + " " + socialId.toString())
        // With no connection, NoInternetActivityNew opens instead, and no progress or login call
        // happens.
        if (!Helper.isConnected(requireContext())) {
            startActivity(Intent(context, NoInternetActivityNew::class.java))
        } else {
            mprogress!!.show()
            // EMAIL was just set from a non-null string and PASSWORD starts as "", so both !!
            // checks pass here.
            observeLoginCustomer(EMAIL!!, PASSWORD!!)
        }

    }

    /**
     * A null account leaves EMAIL unchanged, so the failure path in handleSignInResult only hides
     * the progress.
     */
    private fun updateUI(account: GoogleSignInAccount?) {
        if (account != null) {
            EMAIL = ""
            EMAIL = account.email
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result returned from launching the Google sign-in intent
        if (requestCode == RC_SIGN_IN) {
            // If the progress cannot be shown, the exception is printed and the result is still
            // handled.
            try {
                mprogress!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            handleSignInResult(task)


        } else if (resultCode == Activity.RESULT_OK) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }


    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when Google sign-in failed, which sends control to the
            // catch block.
            val account = completedTask.getResult(ApiException::class.java)

            google_token = account?.serverAuthCode.toString()
            EMAIL = account?.email
            SOCIAL_ID = account?.id
            googleIdToken = account?.idToken!!
            // Google logins pass an empty password, and the account email and tokens saved above
            // identify the user instead.
            observeLoginCustomer(EMAIL!!, "")
        } catch (e: ApiException) {
            e.printStackTrace()
            Log.w(ContentValues.TAG, "signInResult:failed code=" + e.statusCode)
            mprogress!!.hide()
            updateUI(null)
        }

    }


        /**
         * fetchGoogleLogin starts the request, and the observers are tied to the fragment's
         * lifecycle. Two observers watch passwordResponse: the first logs the tokens, and the
         * second stores them and runs the login. Exceptions in either are logged and swallowed.
         */
        private fun observeGoogleSignUpViewModel(grantType: String, google_token: String, clientType:String, clientSecret:String,redirectUrl:String) {
            viewModelGoogleAuth.fetchGoogleLogin(grantType, google_token,clientType.toString(),clientSecret.toString(),redirectUrl.toString())
            viewModelGoogleAuth.passwordResponse.observe(this, { response ->
                try {
                    if (response != null) {
                        Log.e("GOOGLERESPONSE", response.toString())
                        Log.e("GOOGLERESPONSE", response.access_token.toString())
                        Log.e("GOOGLERESPONSE", response.token_type.toString())
                    }
                } catch (error: Exception) {

                    Log.e("Testaw", error.toString())
                }
            }
            )
            viewModelGoogleAuth.error.observe(this, { isError ->
                if (isError != null) isError

            })
            viewModelGoogleAuth.loading.observe(this, { isLoading ->
                if (isLoading != null) isLoading
            })
            viewModelGoogleAuth.passwordResponse.observe(this, { response ->
                try{
                    response.id_token.toString()
                    response.access_token.toString()

                    // The access token from the response replaces the Google account id in
                    // SOCIAL_ID before logging in.
                    SOCIAL_ID = response.access_token
                    googleIdToken = response.id_token
                    mprogress!!.show()
                    observeLoginCustomer(EMAIL!!, "")
                }catch (e:java.lang.Exception){
                    Log.e("Testaw",e.toString())
                }
            })
        }


    /**
     * Creates the fragment with no arguments, since all state is set up in initViews.
     */
    companion object {
        @JvmStatic
        fun newInstance(): Fragment = CustomerSigninFragment()

    }
}
