/*
 * Themes the customer sign-in screen from the loginsignup_screen section of the store currently
 * selected in NewSharedPreference. setUiColor caches that section in loginsignup_screens and then
 * styles the screen step by step: the welcome note, the screen background (solid colour,
 * WebView-rendered CSS or a remote image loaded with Glide), the sign-in button, the logo image or
 * logo text, the input fields, the accent views, and finally the logo alignment. Most steps sit in
 * their own try/catch, so a missing or malformed theme value falls back to a plainer field or
 * leaves the view as it is, and later steps still run. The method needs the fragment's view to
 * exist and the nullable view fields to be bound, because it calls requireView() and dereferences
 * most fields with !!.
 */
package app.fenvodor.android.Mvvm.views.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.LoginsignupScreen
import app.fenvodor.android.Mvvm.utils.NewSharedPreference
import app.fenvodor.android.Mvvm.utils.Utils
import app.fenvodor.android.R
import app.fenvodor.android.Utils.Helper
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout

// This file holds one section of the sign-in screen fragment. It applies the
// theme colours, fonts, background images and alignment to the visible views.
// Members used here and declared in other sections:
//   internal property loginbackgroundimage: ImageView
//   internal property inputPhoneOrEmail: EditText
//   internal property inputPassword: EditText
class CustomerSigninFragment : Fragment(), View.OnClickListener{

    /**
     * View references start out null and are bound elsewhere; setUiColor dereferences most of them
     * with !!, so binding must happen before it runs.
     */
    private var btnSigin: Button? = null
    private var editEmail: ImageView? = null
    private var checkboxPassword: CheckBox? = null
    private var newUserText: TextView? = null
    private var userSignup: TextView? = null
    private var forgotPassword: TextView? = null
    private var textOr: TextView? = null
    private var child_sign_in: RelativeLayout? = null



    private var _imageCross: ImageView? = null
    private var _textSkip: TextView? = null

    private var _textWelcomeNote: TextView? = null
    private var _relateSkip: RelativeLayout? = null
    private var view1: View? = null
    private var view2: View? = null
    /**
     * These WebViews stay hidden until a theme value is a CSS background string that a plain
     * colour can't express; the first backs the whole screen and the second backs the sign-in
     * button.
     */
    private var _webviewBackground: WebView? = null
    private var _webviewButtonBackground: WebView? = null
    private var _image_logo: ImageView? = null
    private var _relativeLogoWithGravity: RelativeLayout? = null
    private var _relativetextWithGravity: RelativeLayout? = null
    private var text_appname: TextView? = null
    /**
     * Cached theme section, set at the start of setUiColor; every later step in that method reads
     * it rather than asking the preference store again.
     */
    private var loginsignup_screens: LoginsignupScreen? = null


    /**
     * Does nothing when no store is selected; otherwise the store must have a theme, because
     * theme!! on the next line is outside every try and its exception reaches the caller.
     */
    private fun setUiColor() {
        if (NewSharedPreference.instance.getSelectedNewStore() != null) {
            loginsignup_screens = NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.loginsignup_screen
            // The try expression turns any exception, such as a null cached section, into true, so
            // an unreadable note text hides the note just as an empty one does.
            if(
                    try {
                        loginsignup_screens!!.login_signup_screen_text.isNullOrEmpty()
                    } catch (e:Exception) { true }){
                _textWelcomeNote!!.visibility = View.GONE

            } else {



                val welcomeNoteShown = try {

                    val fontFamily =  loginsignup_screens!!.login_signup_screen_text_font_family;
                    // Example: a font size of "16px" becomes 16.0, then 24.0 after the 1.5 factor;
                    // "24.0" becomes "24f", which Float parsing accepts, giving 24 sp.
                    val textSize =  loginsignup_screens!!.login_signup_screen_text_font_size!!.replace("px", "").toDouble();
                    val textSizeSp = "${(textSize * 1.5).toFloat()}".replace(".0", "f" ).toFloat()
                    try {
                        // Typeface and size are set in one try, so a missing font asset leaves
                        // both at their defaults; the failure is only logged and the note is still
                        // shown.
                        val typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/${fontFamily}.ttf")
                        _textWelcomeNote!!.typeface = typeface
                        _textWelcomeNote!!.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizeSp)
                    } catch (ex: Exception) {
                        Log.e("strtrfont", "${ex}")
                    }
                    _textWelcomeNote!!.visibility = View.VISIBLE
                    _textWelcomeNote!!.text =   loginsignup_screens!!.login_signup_screen_text
                    true
                }
                catch (e:Exception){
                    _textWelcomeNote!!.visibility = View.GONE
                    false
                }




                // The note colour is only applied when the note could be shown
                if (welcomeNoteShown) {
                    try {
                        val loginsignup_screen = loginsignup_screens!!
                        // Colours come first from the colour object's first stop; a null object,
                        // app_data or colour list throws and lands in the catch, which applies the
                        // plain text colour field instead.
                        val hexs = loginsignup_screen.login_signup_screen_text_color_object!!.app_data!!.colors!![0].hex

                        if (hexs.isNullOrEmpty()) {
                            _textWelcomeNote!!.setTextColor(Color.parseColor(Helper.colorcodeverify(loginsignup_screen.login_signup_screen_text_color)))
                        }
                        // The stop's alpha is scaled to a whole percent, e.g. 0.5 gives "50" and 1
                        // gives "100"; Utils.ChangeAlphavalue turns it into a prefix for the hex
                        // without its '#'.
                        val result = String.format("%.0f", ("${
                            loginsignup_screen.login_signup_screen_text_color_object!!.app_data!!.colors!![0].alpha}".toDouble() / 1) * 100)
                        val hex = loginsignup_screen.login_signup_screen_text_color_object!!.app_data!!.colors!![0].hex!!.replace("#", "")
                        val replacedAlpha = Utils.ChangeAlphavalue(result) + "" + hex
                        _textWelcomeNote!!.setTextColor(Color.parseColor(Helper.colorcodeverify(replacedAlpha)))
                    } catch (e: Exception) {
                        try {
                            _textWelcomeNote!!.setTextColor(Color.parseColor(Helper.colorcodeverify(loginsignup_screens!!.login_signup_screen_text_color)))
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            // A blank background image selects the colour path; otherwise the image path further
            // down builds a remote URL.
            val login_signup_screen_background_image =loginsignup_screens!!.login_screen_bg_image
            if (login_signup_screen_background_image.isNullOrBlank()) {
                var useBackgroundColor = false
                try {
                    // The types "linear", "circle" and the empty string are drawn by the WebView,
                    // which uses portal_data as the CSS background value; any other type is
                    // painted as a solid colour from the first stop.
                    if (
                        (loginsignup_screens!!.login_screen_bg_color_object!!.app_data!!.type == "linear") ||
                        (loginsignup_screens!!.login_screen_bg_color_object!!.app_data!!.type == "circle") ||
                        (loginsignup_screens!!.login_screen_bg_color_object!!.app_data!!.type == "")) {
                        try {
                            val backgroundBody = "<body style=\"background:${loginsignup_screens!!.login_screen_bg_color_object!!.portal_data};</body>"
                            _webviewBackground!!.visibility = View.VISIBLE
                            val text = "<html><body>" + backgroundBody + "<p style=\"color:green;\"></p>\n</body></html>"
                            // The HTML is loaded with an empty base URL and a UTF-8 text/html
                            // payload; the WebView is made visible first so the result shows.
                            _webviewBackground!!.loadDataWithBaseURL("", text, "text/html", "UTF-8", null)
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                            // Same alpha-to-percent scaling as the welcome note, e.g. alpha 0.8
                            // gives "80", prefixed to the hex digits before parsing.
                            val result = String.format("%.0f", ("${loginsignup_screens!!.login_screen_bg_color_object!!.app_data!!.colors!![0].alpha}".toDouble() / 1) * 100)
                            val hex = "${loginsignup_screens!!.login_screen_bg_color_object!!.app_data!!.colors!![0].hex}".replace("#", "")
                            var replacedAlpha =  Utils.ChangeAlphavalue(result) + "" + hex
                            requireView().findViewById<RelativeLayout>(R.id.parent_sign).setBackgroundColor(Color.parseColor(replacedAlpha))
                        } catch (e: Exception) {
                            try {
                                // If the built colour can't be parsed, the parent layout turns
                                // white; only if even that fails does the plain background colour
                                // field get a try.
                                requireView().findViewById<RelativeLayout>(R.id.parent_sign).setBackgroundColor(Color.parseColor("#ffffff"))
                            } catch (e: Exception) {
                                useBackgroundColor = true
                            }
                        }
                    }


                } catch (e: Exception) {
                    // The type check throws when the colour object or its app_data is null, which
                    // also routes to the plain colour field.
                    useBackgroundColor = true
                }
                // Falls back to the plain background colour when the colour object can't be used
                if (useBackgroundColor) {
                    try {
                        // An empty plain colour field means white; a null field goes through
                        // Helper.colorcodeverify, and any failure leaves the background unchanged.
                        if (loginsignup_screens!!.login_screen_bg_color == "") {
                            requireView().findViewById<RelativeLayout>(R.id.parent_sign).setBackgroundColor(Color.parseColor("#ffffff"))
                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.parent_sign).setBackgroundColor(Color.parseColor(Helper.colorcodeverify(loginsignup_screens!!.login_screen_bg_color)))
                        }
                    } catch (e: Exception) {
                    }
                }
            } else {
                // The URL is aws_url, user_id and app_id joined with '/', then the background
                // directory and the image file name concatenated with no separator between them.
                var image: String = "${NewSharedPreference.instance.getSelectedNewStore()!!.aws_url}" + "/" + "${NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.loginsignup_screen!!.user_id}" + "/" +
                        "${NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.loginsignup_screen!!.app_id}" + "/" + "${NewSharedPreference.instance.getSelectedNewStore()!!.aws_directory!!.loginRegister!!.loginBackground!!.background}" +
                        "${NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.loginsignup_screen!!.login_screen_bg_image}"
                Log.e("BackImage", "${image}")


                try {
                    // An empty portal_data selects the flat overlay built from opacity_color and
                    // opacity_percent; a null object chain compares unequal to "" and takes the
                    // else branch.
                    if (NewSharedPreference.instance.getSelectedNewStore()?.theme?.loginsignup_screen?.opacity_color_object?.portal_data == "") {
                        if (!loginsignup_screens!!.opacity_color.isNullOrEmpty()) {
                            child_sign_in!!.setBackgroundColor(Color.parseColor(loginsignup_screens!!.opacity_color))

                            // opacity_percent is a 0–100 value mapped to a 0–255 alpha with
                            // integer arithmetic, e.g. "40" gives 40*255/100 = 102, and "102.0"
                            // loses its ".0" to become 102.
                            val getOpacity = String.format("%.0f", (loginsignup_screens!!.opacity_percent!!.toInt() * 255 / 100).toDouble()).toDouble()
                            Log.e("Opacity", "${getOpacity}")
                            child_sign_in!!.background.alpha = "${getOpacity}".replace(".0", "").toInt()
                        }
                    } else {
                        try {
                            // An empty app_data type paints the overlay as a solid colour from the
                            // first stop; any other type hands the overlay and the image to the
                            // WebView.
                            if (NewSharedPreference.instance.getSelectedNewStore()?.theme?.loginsignup_screen?.opacity_color_object?.app_data?.type == "") {
                                val result = String.format("%.0f", ("${NewSharedPreference.instance.getSelectedNewStore()?.theme?.loginsignup_screen?.opacity_color_object?.app_data?.colors?.get(0)?.alpha}".toDouble() / 1) * 100)
                                val hex = "${NewSharedPreference.instance.getSelectedNewStore()?.theme?.loginsignup_screen?.opacity_color_object?.app_data?.colors?.get(0)?.hex}".replace("#", "")
                                var replacedAlpha =  Utils.ChangeAlphavalue(result) + "" + hex
                                child_sign_in!!.setBackgroundColor(Color.parseColor(replacedAlpha))
                            } else {
                                // The CSS layers the overlay value over the image URL, centred,
                                // unrepeated and scaled to cover, so the WebView draws both and
                                // the ImageView below is then hidden.
                                val backgroundBody = "<body style=\"background:${NewSharedPreference.instance.getSelectedNewStore()?.theme?.loginsignup_screen?.opacity_color_object?.portal_data},url('${image}');background-repeat: no-repeat;background-position: center center;background-size: cover;</body>"
                                _webviewBackground!!.visibility = View.VISIBLE
                                val text = "<html><body>" + backgroundBody + "<p style=\"color:green;\"></p>\n</body></html>"
                                _webviewBackground!!.loadDataWithBaseURL("", text, "text/html", "UTF-8", null)
                            }

                        }
                        catch (e:Exception){
                        }
                    }
                    // Glide loads the image into loginbackgroundimage, which is hidden only when
                    // the WebView above already draws the image under its overlay.
                    // Any exception before this point skips the load.
                    Glide.with(this)
                            .load(image)
                            .into(loginbackgroundimage)
                    loginbackgroundimage.visibility =  if (_webviewBackground?.visibility == View.VISIBLE) View.GONE else View.VISIBLE


                } catch (e: Exception) {

                }
            }


            try {
                // The template turns a null portal_data into the text "null", so only an empty
                // string selects the solid colour; a null colour object throws and the catch tints
                // the button's drawable instead.
                if ("${loginsignup_screens!!.login_screen_button_color_object!!.portal_data}".isEmpty()) {
                    btnSigin!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(loginsignup_screens!!.login_screen_button_color)))
                } else {
                    val backgroundBody = "<body style=\"background:${loginsignup_screens!!.login_screen_button_color_object!!.portal_data};</body>"
                    _webviewButtonBackground!!.visibility = View.VISIBLE
                    val text = "<html><body>" + backgroundBody + "<p style=\"color:green;\"></p>\n</body></html>"
                    _webviewButtonBackground!!.loadDataWithBaseURL("", text, "text/html", "UTF-8", null)
                }
            } catch (e: Exception) {
                // setTint is reached through safe calls, so a button without a background drawable
                // is skipped quietly.
                btnSigin?.background?.setTint(Color.parseColor(Helper.colorcodeverify(loginsignup_screens!!.login_screen_button_color)))
            }


            try {
                // The template turns a null hex into "null", which is not empty, so only an empty
                // hex takes the first branch, which sets the button's background colour rather
                // than its text colour.
                val buttonTextHex =   "${loginsignup_screens!!.login_screen_button_text_color_object!!.app_data!!.colors!![0].hex}"
                if (buttonTextHex.isEmpty()) {
                    btnSigin!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(loginsignup_screens!!.login_screen_button_color)))
                } else {
                    val result = String.format("%.0f", ("${loginsignup_screens!!.login_screen_button_text_color_object!!.app_data!!.colors!![0].alpha}".toDouble() / 1) * 100)
                    val hex = "${loginsignup_screens!!.login_screen_button_text_color_object!!.app_data!!.colors!![0].hex}".replace("#", "")
                    val replacedAlpha = Utils.ChangeAlphavalue(result) + "" + hex
                    btnSigin!!.setTextColor(Color.parseColor(replacedAlpha))

                }

            } catch (e: Exception) {
                // Fallback when the text colour object can't be read: the plain text and button
                // colour fields are applied together.
                btnSigin!!.setTextColor(Color.parseColor(Helper.colorcodeverify(loginsignup_screens!!.login_screen_button_text_color)))
                btnSigin!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(loginsignup_screens!!.login_screen_button_color)))
            }
            // With no logo image, the image container is hidden and the text container is shown,
            // styled from the logo text fields.
            if (loginsignup_screens!!.login_screen_app_logo_image.isNullOrBlank()) {
                try {
                    _relativeLogoWithGravity!!.visibility = View.GONE;
                    _relativetextWithGravity!!.visibility = View.VISIBLE;



                    val fontFamily =  loginsignup_screens!!.login_screen_app_logo_text_font;
                    // Unlike the welcome note there is no 1.5 factor, e.g. "20px" gives 20.0, then
                    // "20f" and 20 sp; a null size throws and abandons the rest of this block
                    // without styling.
                    val textSize =  loginsignup_screens!!.login_screen_app_logo_text_font_size!!.replace("px", "");
                    val textSizeSp = "${textSize.toFloat()}".replace(".0", "f" ).toFloat()

                    val logoText =   loginsignup_screens!!.login_screen_app_logo_text
                    // An empty logo text hides the text view while its container stays visible.
                    if(!logoText.isNullOrEmpty()) {
                        try {
                            val typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/${fontFamily}.ttf")
                            text_appname!!.typeface = typeface
                            text_appname!!.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizeSp)
                        } catch (ex: Exception) {
                            Log.e("strtrfont", "${ex}")
                        }
                        text_appname!!.visibility = View.VISIBLE
                        text_appname!!.text =   loginsignup_screens!!.login_screen_app_logo_text
                        try {
                            val hexs = loginsignup_screens!!.login_signup_screen_text_color_object!!.app_data!!.colors!![0].hex

                            if (hexs.isNullOrEmpty()) {
                                text_appname!!.setTextColor(Color.parseColor(Helper.colorcodeverify(loginsignup_screens!!.login_signup_screen_text_color)))
                            }

                            // The logo text colour uses its own colour object, with the same
                            // alpha-percent prefix as the other colours; if that object can't be
                            // read, the catch falls back to the welcome note's plain colour field.
                            val result = String.format("%.0f", ("${loginsignup_screens!!.login_screen_app_logo_text_color_object!!.app_data!!.colors!![0].alpha}".toDouble() / 1) * 100)
                            val hex = loginsignup_screens!!.login_screen_app_logo_text_color_object!!.app_data!!.colors!![0].hex!!.replace("#", "")
                            val replacedAlpha = Utils.ChangeAlphavalue(result) + "" + hex
                            text_appname!!.setTextColor(Color.parseColor(Helper.colorcodeverify(replacedAlpha)))
                        } catch (e: Exception) {
                            text_appname!!.setTextColor(Color.parseColor(Helper.colorcodeverify(loginsignup_screens!!.login_signup_screen_text_color)))
                        }
                    }
                    else {
                        text_appname!!.visibility = View.GONE
                    }
                } catch (e: Exception) {
                }

            } else {
                // Built like the background URL but with the logo directory and file name; the
                // logo container's visibility is not changed on this path.
                var image: String = "${NewSharedPreference.instance.getSelectedNewStore()!!.aws_url}" + "/" + "${NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.loginsignup_screen!!.user_id}" + "/" +
                        "${NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.loginsignup_screen!!.app_id}" + "/" + "${NewSharedPreference.instance.getSelectedNewStore()!!.aws_directory!!.loginRegister!!.loginLogo!!.logo}" +
                        "${NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.loginsignup_screen!!.login_screen_app_logo_image}"
                Log.e("AppLogo", "${image}")
                Glide.with(this)
                        .load(image)
                        .into(_image_logo!!)


            }

            // The primary colour is the object's first-stop hex when it is non-empty; otherwise
            // login_screen_primary_color_v2 is used when it equals "#000000" and
            // login_screen_primary_color when it doesn't; when every read fails the result is "".
            val primarycolor = try {
                if (loginsignup_screens!!.login_screen_primary_color_object!!.app_data!!.colors!![0].hex != "") {
                    "${loginsignup_screens!!.login_screen_primary_color_object!!.app_data!!.colors!![0].hex}"
                } else {
                    try {
                        if (loginsignup_screens!!.login_screen_primary_color_v2 == "#000000") {
                            loginsignup_screens!!.login_screen_primary_color_v2!!

                        } else {
                            loginsignup_screens!!.login_screen_primary_color!!
                        }
                    } catch (e: Exception) {
                        ""
                    }
                }
            } catch (e: Exception) {
                try {
                    if (loginsignup_screens!!.login_screen_primary_color_v2 == "#000000") {
                        loginsignup_screens!!.login_screen_primary_color_v2!!

                    } else {
                        loginsignup_screens!!.login_screen_primary_color!!
                    }
                } catch (e: Exception) {

                    ""
                }
            }

            // The secondary colour keeps the alpha prefix when the object's hex is non-empty,
            // otherwise it takes login_screen_secondary_color_v2; a null object, or a null v2
            // value, falls back to login_screen_secondary_color.
            val secondarycolor = try {
                if (loginsignup_screens!!.login_screen_secondary_color_object!!.app_data!!.colors!![0].hex != "") {
                    val result = String.format("%.0f", ("${loginsignup_screens!!.login_screen_secondary_color_object!!.app_data!!.colors!![0].alpha}".toDouble() / 1) * 100)
                    val hex = "${loginsignup_screens!!.login_screen_secondary_color_object!!.app_data!!.colors!![0].hex}".replace("#", "")
                    val replacedAlpha = Utils.ChangeAlphavalue(result) + "" + hex
                    replacedAlpha

                } else {
                    if (loginsignup_screens!!.login_screen_secondary_color_v2 == "#000000") {
                        loginsignup_screens!!.login_screen_secondary_color_v2!!
                    } else {
                        loginsignup_screens!!.login_screen_secondary_color_v2!!
                    }
                }

            } catch (e: Exception) {
                loginsignup_screens!!.login_screen_secondary_color!!
            }

            // Typed text uses the primary colour while hints, underlines and the TextInputLayout
            // hint colours use the secondary one; an unparsable colour here throws out of
            // setUiColor.
            inputPhoneOrEmail.setTextColor(Color.parseColor(Helper.colorcodeverify(primarycolor)))
            inputPhoneOrEmail.setHintTextColor(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
            inputPassword.setTextColor(Color.parseColor(Helper.colorcodeverify(primarycolor)))
            inputPassword.setHintTextColor(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
            val colorStateList = ColorStateList.valueOf(
                    Color.parseColor(Helper.colorcodeverify(secondarycolor)))
            ViewCompat.setBackgroundTintList(inputPhoneOrEmail, colorStateList)
            ViewCompat.setBackgroundTintList(inputPassword, colorStateList)
            // The layouts are looked up by id on each call, which needs the fragment's view to
            // exist; requireView() throws otherwise.
            requireView().findViewById<TextInputLayout>(R.id.emailTextInput).defaultHintTextColor=colorStateList
            requireView().findViewById<TextInputLayout>(R.id.emailTextInput).setBackgroundTintList(colorStateList)
            requireView().findViewById<TextInputLayout>(R.id.inputPasswordText).defaultHintTextColor=colorStateList
            requireView().findViewById<TextInputLayout>(R.id.inputPasswordText).setBackgroundTintList(colorStateList)


            // The input type is set before the typeface because switching to a password variation
            // makes the TextView use a monospace typeface, which the next line replaces.
            inputPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            inputPassword.typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/Poppins-Light.ttf")
            forgotPassword!!.setTextColor(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
            newUserText!!.setTextColor(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
            userSignup!!.setTextColor(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
            _textSkip!!.setTextColor(Color.parseColor(Helper.colorcodeverify(loginsignup_screens!!.login_screen_button_text_color)))

            try {
                // The skip background is tinted with the secondary object's raw hex, without the
                // alpha prefix, and then given alpha 30 out of 255 so the tint shows faintly.
                _relateSkip!!.background?.setTint(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.loginsignup_screen!!.login_screen_secondary_color_object!!.app_data!!.colors?.get(0)?.hex.toString()
                )))
                _imageCross!!.drawable?.setTint(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                editEmail!!.drawable?.setTint(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                editEmail!!.drawable?.setTint(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                view1!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                view2!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                textOr!!.setTextColor(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                checkboxPassword!!.buttonTintList = ColorStateList.valueOf(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                _relateSkip!!.background.alpha = 30
            } catch (e: Exception) {
                try {
                    // Retry with the computed secondary colour for every accent; the steps before
                    // the failing one have already been applied once, so this repeats them with
                    // the same colour.
                    _relateSkip!!.background?.setTint(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                    _imageCross!!.drawable?.setTint(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                    editEmail!!.drawable?.setTint(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                    editEmail!!.drawable?.setTint(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                    view1!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                    view2!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                    textOr!!.setTextColor(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                    checkboxPassword!!.buttonTintList = ColorStateList.valueOf(Color.parseColor(Helper.colorcodeverify(secondarycolor)))
                    _relateSkip!!.background.alpha = 30
                }catch (e:Exception){

                }

                Log.e("Catch2", e.toString())
            }
            try {
                // Alignment is matched case-sensitively against "center", "right" and "left"; any
                // other value, or null, leaves the current gravity because equals returns false,
                // and only an exception forces centring.
                if(this.loginsignup_screens!!.login_screen_app_logo_alignment.equals("center", ignoreCase = false)){
                    _relativeLogoWithGravity!!.gravity = (Gravity.CENTER)
                }
                if(this.loginsignup_screens!!.login_screen_app_logo_alignment.equals("right" , ignoreCase = false)){
                    _relativeLogoWithGravity!!.gravity = (Gravity.END)
                }
                if(this.loginsignup_screens!!.login_screen_app_logo_alignment.equals("left" , ignoreCase = false)){
                    _relativeLogoWithGravity!!.gravity = (Gravity.START)
                }
            } catch (e:Exception){
                _relativeLogoWithGravity!!.gravity = (Gravity.CENTER)
                Log.e("Catch3", e.toString())
            }

            try {
                // The logo text container is aligned by the same rule as the logo image container,
                // so the logo sits in the same place whichever of the two is shown.
                if(this.loginsignup_screens!!.login_screen_app_logo_alignment.equals("center", ignoreCase = false)){
                    _relativetextWithGravity!!.gravity = (Gravity.CENTER)
                }
                if(this.loginsignup_screens!!.login_screen_app_logo_alignment.equals("right" , ignoreCase = false)){
                    _relativetextWithGravity!!.gravity = (Gravity.END)
                }
                if(this.loginsignup_screens!!.login_screen_app_logo_alignment.equals("left" , ignoreCase = false)){
                    _relativetextWithGravity!!.gravity = (Gravity.START)
                }
            } catch (e:Exception){
                _relativetextWithGravity!!.gravity = (Gravity.CENTER)
                Log.e("Catch3", e.toString())
            }

        }

    }


}
