/*
 * Shows a password recovery screen and themes it from the selected store's login and signup
 * settings kept in NewSharedPreference. onCreateView inflates the layout, then onViewCreated calls
 * initViews before setUiColor, since setUiColor styles views that initViews binds. initViews reads
 * the language code, prefills the email, and wires the skip and submit buttons. A submit with a
 * valid email shows the progress bar and calls observeForgetPassword. That method starts the
 * ViewModel request and, on a non-empty reply message, shows a toast and leaves the screen in one
 * of two ways, chosen by the "from" preference.
 */
package app.fenvodor.android.Mvvm.views.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.fenvodor.android.Mvvm.model.response.ForgetPasswordResponse.ForgetResonse
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.AwsDirectories
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.DataStore
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.LoginBackground
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.LoginLogo
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.LoginRegister
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.LoginsignupScreen
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.Theme
import app.fenvodor.android.Mvvm.utils.Constants
import app.fenvodor.android.Mvvm.utils.NewSharedPreference
import app.fenvodor.android.Mvvm.utils.Utils
import app.fenvodor.android.Mvvm.viewmodel.CustomerForgetPasswordViewModel
import app.fenvodor.android.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import app.fenvodor.android.R
import app.fenvodor.android.Utils.Helper

import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout

class CustomerForgotPasswordFragment : Fragment() {
    /**
     * Assigned in initViews before any click can reach observeForgetPassword; scoped to this
     * fragment through ViewModelProvider(this).
     */
    private lateinit var viewModel: CustomerForgetPasswordViewModel

    /**
     * Holds the store read in setUiColor; its aws_url and aws_directory build the background and
     * logo image addresses.
     */
    private var selectedStore : DataStore? = null
    internal lateinit var inputEmailText: EditText
    internal lateinit var _textForgetPassword: TextView
    internal lateinit var forgotContent: TextView
    internal var _relateSkip: RelativeLayout? = null
    internal var parent_forgot: RelativeLayout? = null
    var submit: Button? = null
    internal var _imageCross: ImageView? = null
    internal var child_forgot: RelativeLayout? = null
    internal var text_appname: TextView? = null
    var progress: ProgressBar? = null

    internal lateinit var logo_img: ImageView
    internal lateinit var forgotbackgroundimage: ImageView
    internal var _relativetextWithGravity: RelativeLayout? = null
    internal var _relativeLogoWithGravity: RelativeLayout? = null
    var _webviewButtonBackground: WebView? = null


    /**
     * Set in initViews from the stored language code: first gets the part before the first hyphen,
     * second the part after it.
     */
    var first: String? = null
    var second: String? = null
    var lan: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments bundle; all its inputs come from shared
         * preferences.
         */
        fun newInstance(): Fragment = CustomerForgotPasswordFragment()
    }


    /**
     * initViews must run first, because setUiColor uses the views and lateinit fields it assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setUiColor()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_customer_forgot_password, container, false)
    }

    private fun initViews(rootView: View) {

        try {
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            // For a code such as "en-US", lang is ["en", "US"], so first is "en" and second is
            // "US". A code with no hyphen makes lang[1] throw, and the catch keeps the whole code
            // in first.
            val lang = lan!!.split("-").toTypedArray()
            first = lang[0]
            second = lang[1]
        } catch (e: Exception) {
            first = lan
        }
        try {
            viewModel = ViewModelProvider(this).get(CustomerForgetPasswordViewModel::class.java)

            progress = rootView.findViewById(R.id.progress)
            text_appname = rootView.findViewById(R.id.text_appname)
            _relativetextWithGravity = rootView.findViewById(R.id._relativetextWithGravity)
            forgotbackgroundimage = rootView.findViewById(R.id.forgotbackgroundimage)
            logo_img = rootView.findViewById(R.id.logo_img)
            _relativeLogoWithGravity = rootView.findViewById<View>(R.id._relativeLogoWithGravity) as RelativeLayout
            parent_forgot = rootView.findViewById(R.id.parent_forgot)
            // An empty listener makes the root view clickable, so taps on empty areas are consumed
            // here instead of reaching views behind the fragment.
            parent_forgot!!.setOnClickListener { }
            child_forgot= rootView.findViewById<View>(R.id.child_forgot) as RelativeLayout
            inputEmailText = rootView.findViewById(R.id.inputEmailText)
            _textForgetPassword = rootView.findViewById(R.id._textForgetPassword)
            forgotContent = rootView.findViewById(R.id.forgotContent)
            _relateSkip = rootView.findViewById(R.id._relateSkip)
            _imageCross = rootView.findViewById(R.id._imageCross)
            _webviewButtonBackground=rootView.findViewById(R.id._webviewButtonBackground)

            submit = rootView.findViewById(R.id.submit)

            try {
                // Prefills the field with the value stored under "isLoginValue"; any failure is
                // ignored and the field stays as the layout left it.
                val lastemail = NewSharedPreference.getInstance().getString("isLoginValue")
                inputEmailText.setText(lastemail)
            } catch (e: Exception) {}

            // Arabic and Persian codes switch only the email field to right-to-left text; other
            // languages keep the layout default.
            if (first!! == "ar") {
                inputEmailText.textDirection = View.TEXT_DIRECTION_RTL
            }else if (first!! == "fa") {
                inputEmailText.textDirection = View.TEXT_DIRECTION_RTL
            }
            // Closing depends on the "from" preference: a non-empty value pops the parent fragment
            // manager's back stack, while an empty one defers to the hosting
            // NewCustomerLoginActivity's back handling.
            _relateSkip!!.setOnClickListener(View.OnClickListener {


                try {
                    val fromstore = NewSharedPreference.getInstance().getString("from")

                    if (fromstore != "") {
                        Log.e("firsttime", "1")
                    val fragmentManager = parentFragmentManager
                    fragmentManager.popBackStack()
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    val forgotFragment = fragmentManager.findFragmentByTag("cartp")
                    fragmentTransaction.remove(forgotFragment!!)
                    }else{
                        (context as NewCustomerLoginActivity?)!!.onBackPressed()
                    }
                }catch (e:Exception){

                }
            })

            // The request starts only when validate passes; the progress bar shown here is hidden
            // again by the observers in observeForgetPassword.
            submit!!.setOnClickListener {
                if (validate()) {
                    progress!!.visibility = View.VISIBLE
                    observeForgetPassword(inputEmailText.text.toString())
                }
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Applies the theme in three stages: the background, the logo or title text, then alignment
     * and colours. A missing store, theme or loginsignup_screen makes the non-null assertions
     * throw, and the outer catch leaves the layout's default look.
     */
    private fun setUiColor() {
        try {
            selectedStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
            val loginsignupColor: LoginsignupScreen = selectedStore?.theme!!.loginsignup_screen!!

            try {
                // A background image switches to the overlay-and-image path. Without an image, the
                // background is a CSS value rendered in a web view.
                if (!loginsignupColor.login_screen_bg_image.isNullOrBlank()) {
                    try {
                        // An empty portal_data selects a plain overlay colour on child_sign_in.
                        // Any other value is handled by the web view or app_data colour branch
                        // below.
                        if (NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.loginsignup_screen?.opacity_color_object?.portal_data == "") {
                            if (!loginsignupColor.opacity_color.isNullOrEmpty()) {
                                requireView().findViewById<RelativeLayout>(R.id.child_sign_in)!!.setBackgroundColor(Color.parseColor(loginsignupColor.opacity_color))

                                var opacity = loginsignupColor.opacity_percent!!.toInt()
                                // The percentage is turned into an alpha from 0 to 255 using
                                // integer division before the conversion to double. For example,
                                // 40 gives 255*40/100 = 10200/100 = 102.
                                var opacity_value_for_alpha = ((255 * opacity) / 100).toDouble()


                                var result = String.format("%.0f", opacity_value_for_alpha).toDouble()
                                Log.e("Opacity",result.toString())
                                // The double is printed, for example "102.0", and ".0" is stripped
                                // to give 102 for the drawable's alpha.
                                requireView().findViewById<RelativeLayout>(R.id.child_sign_in)!!.background.alpha = "$result".replace(".0","").toInt()
                            }

                        } else {
                            try {
                                // An empty app_data type builds an ARGB string from the first
                                // colour entry. Its alpha, for example 0.5, becomes the percentage
                                // "50", which Utils.ChangeAlphavalue converts into a prefix placed
                                // before the hex digits with '#' removed.
                                if (NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.loginsignup_screen?.opacity_color_object?.app_data?.type == "") {
                                    val alphavalueforbackground = NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.loginsignup_screen?.opacity_color_object?.app_data?.colors?.get(0)?.alpha
                                    val alpha = ("$alphavalueforbackground".toDouble() / 1) * 100
                                    val truncatedalpha = String.format("%.0f", alpha)
                                    val color = NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.loginsignup_screen?.opacity_color_object?.app_data?.colors?.get(0)?.hex.toString().replace("#", "")

                                    val hexa_value_for_alpha = Utils.ChangeAlphavalue(truncatedalpha).toString()
                                    val webviewbackground = hexa_value_for_alpha + color

                                    requireView().findViewById<RelativeLayout>(R.id.child_sign_in)!!.setBackgroundColor(Color.parseColor(webviewbackground))
                                } else {
                                    // Otherwise portal_data is inserted as a CSS background value,
                                    // so gradients can be drawn. The web view is shown and dimmed
                                    // to 0.42 alpha over the image.
                                    val html =
                                        "<body style=\"background:" +
                                                NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.loginsignup_screen?.opacity_color_object?.portal_data.toString() +
                                                ";</body>"
                                    requireView().findViewById<WebView>(R.id._webviewBackground)!!.visibility = View.VISIBLE
                                    val head = "<html><body>" + html + "<p style=\"color:green;\"></p>\n" +
                                            "</body></html>"
                                    requireView().findViewById<WebView>(R.id._webviewBackground)!!.loadDataWithBaseURL("", head, "text/html", "UTF-8", null)
                                    requireView().findViewById<WebView>(R.id._webviewBackground)!!.setAlpha(0.42f)
                                }
                            } catch (e: Exception) {
                            }
                        }

                        try {
                            // The image address takes the form
                            // {aws_url}/{user_id}/{app_id}/{background directory}{image name}.
                            // Missing directory objects fall back to default-constructed ones and
                            // then to an empty string, so that segment can vanish.
                            Glide.with(this).load("${selectedStore?.aws_url}/${loginsignupColor.user_id}/${loginsignupColor.app_id}/${(((selectedStore?.aws_directory ?: AwsDirectories()).loginRegister ?: LoginRegister()).loginBackground ?: LoginBackground()).background ?: ""}${((selectedStore?.theme ?: Theme()).loginsignup_screen ?: LoginsignupScreen()).login_screen_bg_image ?: ""}").into(forgotbackgroundimage)
                        }catch (e:Exception){

                        }
                    } catch (e: Exception) {
                    }
                 }else{
                try {
                    // Without a background image, login_screen_bg_color_object's portal_data
                    // becomes the CSS background of the full-screen web view. A null colour object
                    // throws and is swallowed, leaving the layout background.
                    val htm = "<body style=\"background:" + loginsignupColor.login_screen_bg_color_object!!.portal_data +";</body>"
                    requireView().findViewById<WebView>(R.id._webviewBackground)!!.visibility = View.VISIBLE
                    val head = "<html><body>$htm<p style=\"color:green;\"></p>\n" +
                            "</body></html>"
                    requireView().findViewById<WebView>(R.id._webviewBackground)!!.loadDataWithBaseURL("", head, "text/html", "UTF-8", null)

                } catch (e: Exception) {
                }
                }


            }catch (e:Exception){

            }

            try {
                try {
                    // "center", "right" and "left" map to CENTER, END and START. Any other value
                    // leaves the gravity from the layout.
                    if (loginsignupColor.login_screen_app_logo_alignment == "center") {

                        _relativeLogoWithGravity!!.gravity = Gravity.CENTER
                    }
                    if (loginsignupColor.login_screen_app_logo_alignment == "right") {

                        _relativeLogoWithGravity!!.gravity = Gravity.END
                    }
                    if (loginsignupColor.login_screen_app_logo_alignment == "left") {

                        _relativeLogoWithGravity!!.gravity = Gravity.START
                    }
                } catch (e: Exception) {
                    _relativeLogoWithGravity!!.gravity = (Gravity.CENTER)

                }
                // A logo image keeps the logo container. Without one, the logo container is hidden
                // and a styled text title is shown in its place.
                if (!loginsignupColor.login_screen_app_logo_image.isNullOrBlank()) {


                    // Built the same way as the background address, but with the loginLogo
                    // directory and the logo file name.
                    val logoimageurl = "${selectedStore?.aws_url}/${loginsignupColor.user_id}/${loginsignupColor.app_id}/${(((selectedStore?.aws_directory ?: AwsDirectories()).loginRegister ?: LoginRegister()).loginLogo ?: LoginLogo()).logo ?: ""}${loginsignupColor.login_screen_app_logo_image ?: ""}"
                    Log.e("logoimageurl ",logoimageurl)
                    Glide.with(this).load(logoimageurl).into(logo_img)
                    Log.e("imageurl", logoimageurl)
                }else {


                    try {
                        _relativeLogoWithGravity!!.visibility = View.GONE
                        _relativetextWithGravity!!.visibility = View.VISIBLE


                        val titleValue = loginsignupColor.login_screen_app_logo_text
                        val fontValue = loginsignupColor.login_screen_app_logo_text_font
                        val sizeValue = loginsignupColor.login_screen_app_logo_text_font_size
                        // A size such as "18px" becomes "18", then 18.0, whose text "18.0" turns
                        // into "18f". The JVM float parser accepts that suffix, so fontconverted
                        // is 18.0. A value like "14.5px" passes through unchanged as 14.5.
                        val sizeDigits = sizeValue!!.replace("px", "")
                        val sizeFloat = sizeDigits.toFloat()
                        val sizeText: String = "$sizeFloat"
                        val renamedfont = sizeText.replace(".0", "f")
                        val fontconverted = renamedfont.toFloat()

                        if (!titleValue.isNullOrEmpty()) {

                            try {
                                var font= requireActivity().assets
                                // Loads fonts/<font name>.ttf from the app assets. If that file is
                                // missing, the exception is only logged, and the default typeface
                                // and text size stay, because setTextSize comes after it.
                                var typeface: Typeface = Typeface.createFromAsset(font, "fonts/$fontValue.ttf")

                                text_appname!!.typeface = typeface

                                text_appname!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontconverted)
                            }catch (e:Exception){
                                try {
                                    Log.e("strtrfont",e.toString())
                                }catch (e:Exception){

                                }
                            }
                        try {
                            text_appname!!.visibility = View.VISIBLE

                            text_appname!!.text = "$titleValue"

                        }catch (e:Exception){

                        }
                        try {
                            // An empty first hex in the general text colour object sets the plain
                            // login_signup_screen_text_color first. The logo text colour computed
                            // below then replaces it whenever that succeeds.
                            if (loginsignupColor.login_signup_screen_text_color_object!!.app_data!!.colors!![0].hex.isNullOrEmpty()) {
                                text_appname!!.setTextColor(Color.parseColor(Helper.colorcodeverify(loginsignupColor.login_signup_screen_text_color)))
                            }


                            // The logo text colour object's first entry gives an alpha fraction
                            // such as 0.8, which becomes "80". That is converted by
                            // Utils.ChangeAlphavalue and placed before the hex digits.
                            val alpha = (("${loginsignupColor.login_screen_app_logo_text_color_object!!.app_data!!.colors!![0].alpha}".toDouble() / 1) * 100)
                            val truncatednewalpha = String.format("%.0f", alpha)


                            val finalcolorvalue: String =
                                loginsignupColor.login_screen_app_logo_text_color_object!!.app_data!!.colors!![0].hex!!.replace(
                                    "#",
                                    ""
                                )

                            val convertedalphavalue = Utils.ChangeAlphavalue(truncatednewalpha).toString()
                            val newcolor = "$convertedalphavalue$finalcolorvalue"



                            text_appname!!.setTextColor(Color.parseColor(Helper.colorcodeverify(newcolor)))

                        } catch (e: Exception) {
                            try {
                                // Any failure in building the logo text colour falls back to the
                                // plain login_signup_screen_text_color.
                                text_appname!!.setTextColor(Color.parseColor(Helper.colorcodeverify(loginsignupColor.login_signup_screen_text_color)))
                            } catch (e: Exception) {

                            }
                        }

                    } else {
                        text_appname!!.visibility = View.GONE
                    }
                    } catch (e: Exception) {
                }

                }

            }catch (e:Exception){
                // If the logo section throws past its own handlers, setUiColor stops here, and
                // none of the alignment, field, button or hint colours below are applied.
                return
            }

            // Alignment is applied again, this time to both the logo container and the text title
            // container, so the title follows the same setting as the logo.
            try {
                try {
                    if (loginsignupColor.login_screen_app_logo_alignment == "center") {
                        _relativeLogoWithGravity!!.gravity = Gravity.CENTER
                    }
                    if (loginsignupColor.login_screen_app_logo_alignment == "right") {
                        _relativeLogoWithGravity!!.gravity = Gravity.END
                    }
                    if (loginsignupColor.login_screen_app_logo_alignment == "left") {
                        _relativeLogoWithGravity!!.gravity = Gravity.START
                    }
                } catch (e: Exception) {
                    _relativeLogoWithGravity!!.gravity = Gravity.CENTER
                }
                try {
                    if (loginsignupColor.login_screen_app_logo_alignment == "center") {
                        _relativetextWithGravity!!.gravity = Gravity.CENTER
                    }
                    if (loginsignupColor.login_screen_app_logo_alignment == "right") {
                        _relativetextWithGravity!!.gravity = Gravity.END
                    }
                    if (loginsignupColor.login_screen_app_logo_alignment == "left") {
                        _relativetextWithGravity!!.gravity = Gravity.START
                    }
                } catch (e: Exception) {
                    _relativetextWithGravity!!.gravity = Gravity.CENTER
                }

                // The secondary v2 colour, defaulting to "#000000" when null, tints the email
                // underline and the TextInputLayout hint and background.
                val hintTintList = ColorStateList.valueOf(Color.parseColor(Helper.colorcodeverify(loginsignupColor.login_screen_secondary_color_v2?:"#000000")))
                ViewCompat.setBackgroundTintList(inputEmailText, hintTintList)
                requireView().findViewById<TextInputLayout>(R.id.forgotEmailInputLayout)!!.setDefaultHintTextColor(hintTintList)
                requireView().findViewById<TextInputLayout>(R.id.forgotEmailInputLayout)!!.setBackgroundTintList(hintTintList)
                var _color = ""

                try {
                    // Primary colour precedence: the first non-empty hex of the primary colour
                    // object. Failing that, login_screen_primary_color_v2 is used only when it
                    // equals "#000000", and otherwise the plain login_screen_primary_color.
                    if (loginsignupColor.login_screen_primary_color_object!!.app_data!!.colors!![0].hex != "") {
                        _color = "${loginsignupColor.login_screen_primary_color_object!!.app_data!!.colors!![0].hex}"
                    }else{
                        if (loginsignupColor.login_screen_primary_color_v2 == "#000000") {
                            _color = loginsignupColor.login_screen_primary_color_v2!!
                        }else{
                            _color = loginsignupColor.login_screen_primary_color!!
                        }

                    }
                }catch (e:Exception){
                    try {
                        if (loginsignupColor.login_screen_primary_color_v2 == "#000000") {
                            _color = loginsignupColor.login_screen_primary_color_v2!!
                        }else{
                            _color = loginsignupColor.login_screen_primary_color!!
                        }
                    } catch (e: Exception) {
                    }

                }


                // The heading and content colours set here are replaced by the hint colour further
                // down whenever that step succeeds.
                inputEmailText.setTextColor(Color.parseColor(Helper.colorcodeverify(_color)))
                _textForgetPassword.setTextColor(Color.parseColor(Helper.colorcodeverify(_color)))
                forgotContent.setTextColor(Color.parseColor(Helper.colorcodeverify(_color)))
                inputEmailText.setHintTextColor(Color.parseColor(Helper.colorcodeverify(_color)))


                try {
                    // The value is read through a string template, so a null portal_data becomes
                    // the text "null". That is not empty and takes the web view branch. A null
                    // colour object throws, and the catch sets plain button colours instead.
                    if ("${loginsignupColor.login_screen_button_color_object!!.portal_data}".isEmpty()) {
                        submit?.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(loginsignupColor.login_screen_button_color)))
                        submit!!.setTextColor(Color.parseColor(Helper.colorcodeverify(loginsignupColor.login_screen_button_text_color)))
                    }else{
                        // A non-empty portal_data is drawn as a CSS background in the web view
                        // behind the button, leaving the button's own colours untouched.
                        val html = "<body style=\"background:" + loginsignupColor.login_screen_button_color_object!!.portal_data +";</body>"
                        _webviewButtonBackground!!.visibility = View.VISIBLE
                        val head = "<html><body>$html<p style=\"color:green;\"></p>\n" +
                                "</body></html>"
                        _webviewButtonBackground!!.loadDataWithBaseURL("", head, "text/html", "UTF-8", null)

                    }

                }catch (e:Exception){
                    submit!!.setTextColor(Color.parseColor(Helper.colorcodeverify(loginsignupColor.login_screen_button_text_color)))
                    submit?.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(loginsignupColor.login_screen_button_color)))
                }

                var _hintcolor: String
                try {
                    // The hint colour comes from the secondary colour object's first entry, with
                    // its alpha turned into a percentage prefix as above. An empty hex falls back
                    // to login_screen_secondary_color_v2 in both inner branches. Any exception
                    // uses the plain login_screen_secondary_color.
                    if (loginsignupColor.login_screen_secondary_color_object!!.app_data!!.colors!![0].hex != "") {

                        val hexastring = loginsignupColor.login_screen_secondary_color_object!!.app_data!!.colors!![0].hex.toString().replace("#", "")
                        val converthex = "${loginsignupColor.login_screen_secondary_color_object!!.app_data!!.colors!![0].alpha}"
                        val alphavalue = ("$converthex".toDouble() / 1) * 100
                        val modifyalphavalue = String.format("%.0f", alphavalue)

                        val hexa_value_for_alpha = Utils.ChangeAlphavalue(modifyalphavalue).toString()
                        val colorwithalphavalue = hexa_value_for_alpha + hexastring

                        _hintcolor = colorwithalphavalue

                    }else{
                        if (loginsignupColor.login_screen_secondary_color_v2 == "#000000") {
                            _hintcolor = loginsignupColor.login_screen_secondary_color_v2!!
                        }else{
                            _hintcolor = loginsignupColor.login_screen_secondary_color_v2!!
                        }

                    }

                }catch (e:Exception){
                    _hintcolor = loginsignupColor.login_screen_secondary_color!!
                }


                try {
                    (_relateSkip!!.background?.setTint(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.loginsignup_screen!!.login_screen_secondary_color_object!!.app_data!!.colors?.get(0)?.hex.toString()))))
                    (_imageCross!!.drawable)?.setTint(Color.parseColor(Helper.colorcodeverify(_hintcolor)))
                    _textForgetPassword.setTextColor(Color.parseColor(Helper.colorcodeverify(_hintcolor)))
                    forgotContent.setTextColor(Color.parseColor(Helper.colorcodeverify(_hintcolor)))

                    // The skip button's background is set to alpha 30 of 255, about 12 percent
                    // opacity, over whatever tint was applied.
                    _relateSkip!!.background.alpha = 30

                }catch (e:Exception){
                    // Here the skip background is tinted with the hint colour instead of the
                    // store's secondary hex, which is read again from preferences in the try
                    // above.
                    try {


                        (_imageCross!!.drawable)?.setTint(Color.parseColor(Helper.colorcodeverify(_hintcolor)))
                        _textForgetPassword.setTextColor(Color.parseColor(Helper.colorcodeverify(_hintcolor)))
                        forgotContent.setTextColor(Color.parseColor(Helper.colorcodeverify(_hintcolor)))
                        (_relateSkip!!.background?.setTint(Color.parseColor(Helper.colorcodeverify(_hintcolor))))
                        _relateSkip!!.background.alpha = 30
                    } catch (e: Exception) {

                    }
                }
            }catch (e:Exception){

            }


        }catch (e:Exception){
        }

    }
    /**
     * Helper.isValidEmailCom decides validity. On failure, the field gets focus and an inline
     * error message, and the caller skips the request.
     */
    private fun validate(): Boolean {
        var valid = true
        if (!Helper.isValidEmailCom(inputEmailText.text.toString())) {
            inputEmailText.requestFocus()
            inputEmailText.error = getString(R.string.valid_email)
            valid = false
        }
        return valid
    }

    /**
     * Each call sends a new recovery request and registers a fresh set of observers with the
     * fragment's view as lifecycle owner. Pressing submit again adds more observers, and they are
     * removed when this fragment's view is gone.
     */
    private fun observeForgetPassword(email: String) {
        // The request starts before the observers are attached. LiveData still delivers the latest
        // value to an observer once it becomes active, including a value kept from an earlier
        // submit.
        viewModel._recoverPassword(email)
        viewModel.forgetResponse.observe(viewLifecycleOwner, Observer { forgetResonse: ForgetResonse -> })
        // Any load error emission hides the progress bar, whether the flag is true or false.
        viewModel.getDefaultLoadError().observe(
            viewLifecycleOwner
        ) { loadError: Boolean -> progress!!.visibility = View.GONE }
        // The progress bar is hidden once loading ends; a true value leaves it as it is.
        viewModel.getLoading().observe(
            viewLifecycleOwner
        ) { isLoading: Boolean ->
            if (!isLoading) {
                progress!!.visibility = View.GONE
            }
        }

        viewModel.forgetResponse.observe(viewLifecycleOwner) {response->
            try {
                // A null response or message throws and is only logged below. In that case, the
                // progress bar is left to the loading observers.
                if (!response!!.message!!.toString().equals("")) {
                    progress!!.visibility = View.GONE
                    // A raw message such as "{message=Mail sent}" is shown as "Mail sent" after
                    // the wrapper text is stripped.
                    Toast.makeText(
                        requireContext(),
                        response.message.toString().replace("{message=", "").replace("}", ""),
                        Toast.LENGTH_LONG
                    ).show()

                    // This uses the same exit rule as the skip button: an empty "from" value
                    // closes through the activity, and any other value pops the parent back stack.
                    if (NewSharedPreference.getInstance().getString("from").equals("")){
                        (context as NewCustomerLoginActivity?)!!.onBackPressed()
                    }else {
                        Log.e("firsttime", "1")
                        val fragmentManager = parentFragmentManager
                        fragmentManager.popBackStack()
                        val fragmentTransaction = fragmentManager.beginTransaction()
                        val forgotFragment = fragmentManager.findFragmentByTag("cartp")
                        try {
                            fragmentTransaction.remove(forgotFragment!!)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    // An empty message hides the progress bar and keeps the user on this screen.
                    progress!!.visibility = View.GONE
                }
            }catch (e:Exception){
                Log.e("Testaw",e.toString())

            }
        }



    }

}
