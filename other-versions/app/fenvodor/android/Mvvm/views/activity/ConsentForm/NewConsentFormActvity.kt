/*
 * Shows a consent screen that the user must accept before going further, styled from the selected
 * store's theme held in the NewSharedPreference singleton, with plain stored preference strings as
 * fallbacks. onCreate binds views and click handlers in initview, then getValueByPrefrence paints
 * the background, overlay, texts, accept button and close-app area. Each styling stage sits in its
 * own try block, so a failed lookup falls back to stored colours or is skipped while later stages
 * still run. Accepting stores the consent flag and routes to the main screen or customer login,
 * while the close-app area only finishes this activity. onResume reapplies the stored language and
 * binds the views again.
 */
package app.fenvodor.android.Mvvm.views.activity.ConsentForm

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.BaseStyle
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.LoginsignupScreen
import app.fenvodor.android.Mvvm.utils.Constants
import app.fenvodor.android.Mvvm.utils.NewConstants
import app.fenvodor.android.Mvvm.utils.NewSharedPreference
import app.fenvodor.android.Mvvm.utils.Utils
import app.fenvodor.android.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import app.fenvodor.android.Mvvm.views.activity.MainActivity.NewMainActivity
import app.fenvodor.android.R
import app.fenvodor.android.Utils.Helper
import app.fenvodor.android.Utils.loadImageDownload

class NewConsentFormActvity : AppCompatActivity() {

    private var baseStyle: BaseStyle? = null

    var _consentFormWebview: WebView? = null
    var _textcloseapp: TextView? = null
    var _textagecontent: TextView? = null
    var _textagedesc: TextView? = null
    var _btnacceptage: Button? = null
    /**
     * opacityValue holds the overlay alpha scaled from a stored percent, and maxAlpha is the top
     * of the 0 to 255 drawable alpha range used for that scaling.
     */
    var opacityValue = 0.0
    var maxAlpha = 255
    var _relateCloseApp: RelativeLayout? = null
    var background_image: ImageView? = null
    var _webviewconsent: WebView? = null
    var parent_layout: RelativeLayout? = null
    var child_sign_in: RelativeLayout? = null
    /**
     * Built in getValueByPrefrence from several stored strings, and left empty when no login
     * background image is stored; the overlay web view later reuses it as a CSS url().
     */
    var _backGroundImageUrl = ""
    var _logoImageUrl = ""
    /**
     * Set in getValueByPrefrence and read by the later styling stages; a stage that runs while it
     * is still null throws, and its catch decides what happens.
     */
    private var loginsignup_screens: LoginsignupScreen? = null
    /**
     * lan is the stored language code, and onResume splits it into first and second at the dashes.
     */
    var lan: String? = null
    var first: String? = null
    var second: String? = null

    /**
     * initview must run before getValueByPrefrence, because the styling code dereferences the view
     * fields with !!; if they were null, the first stage's outer catch would return and no styling
     * would be applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_new_consent_form_actvity)


        initview()

        getValueByPrefrence()
    }

    /**
     * Binds every view field by id and attaches the accept and close-app listeners. It runs again
     * from applyLanguage on every resume, so the views are found again and the listeners replaced
     * each time.
     */
    private fun initview() {
        _relateCloseApp = findViewById(R.id._relateCloseApp);
        _webviewconsent = findViewById(R.id._webviewconsent);
        parent_layout = findViewById(R.id.parent_layout);
        child_sign_in = findViewById(R.id.child_sign_in);
        _consentFormWebview = findViewById(R.id._consentFormWebview);
        _textcloseapp = findViewById(R.id.textcloseapp);
        _textagecontent = findViewById(R.id._textagecontent);
        _textagedesc = findViewById(R.id._textagedesc);
        _btnacceptage = findViewById(R.id._btnacceptage);
        background_image = findViewById(R.id.background_image);

        // Consent is saved as "1" before any navigation, so it stays recorded even if the routing
        // below throws.
        _btnacceptage!!.setOnClickListener {
            NewSharedPreference.getInstance().putString(NewConstants.consentCheck, "1")
            try {
                // Routing depends on the store's login-first setting. When it is 1, a store with
                // service 2 goes straight to the main screen. Other stores go to the main screen
                // only when IS_NOT_FIRSTITME is set, and otherwise go to customer login. Any other
                // value, or a missing store or setting, goes straight to the main screen.
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.general_settings!!.is_login_first_screen == 1) {
                    try {
                        if (NewSharedPreference.getInstance().selectedNewStore!!.service == 2) {
                            startActivity(Intent(
                                this,
                                NewMainActivity::class.java
                            ))
                            // Finishing after each startActivity takes the consent screen off the
                            // back stack, so pressing back on the next screen does not return
                            // here.
                            finish()
                        } else {
                            if (NewSharedPreference.getInstance()
                                    .getBoolean(Constants.IS_NOT_FIRSTITME)
                            ) {
                                startActivity(
                                    Intent(
                                        this,
                                        NewMainActivity::class.java
                                    )
                                )
                                finish()
                            } else {
                                startActivity(
                                    Intent(
                                        this,
                                        NewCustomerLoginActivity::class.java
                                    )
                                )
                                finish()
                            }
                        }
                    } catch (e: Exception) {
                        // Reached when reading the store's service throws. The IS_NOT_FIRSTITME
                        // flag alone then chooses between the main screen and customer login.
                        if (NewSharedPreference.getInstance()
                                .getBoolean(Constants.IS_NOT_FIRSTITME)
                        ) {
                            startActivity(Intent(this, NewMainActivity::class.java))
                            finish()
                        } else {
                            startActivity(
                                Intent(
                                    this,
                                    NewCustomerLoginActivity::class.java
                                )
                            )
                            finish()
                        }
                    }

                } else {
                    startActivity(Intent(this, NewMainActivity::class.java))
                    finish()
                }
            } catch (e: Exception) {
                startActivity(Intent(this, NewMainActivity::class.java))
                finish()
            }
        }

        // finish() closes only this activity, not other activities in the task.
        _relateCloseApp!!.setOnClickListener {
            finish()
        }

        // Logs the guest flag each time initview runs, which includes every resume.
        Log.e("ISGUESTConsent", NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST).toString())
    }

    /**
     * Applies colours and texts in stages. Background first, then the overlay, label colours,
     * close-app text colour, accept button, texts and close-area tint, and last the status bar.
     * Each stage catches its own exceptions, except the first, whose outer catch returns and skips
     * every later stage.
     */
    private fun getValueByPrefrence() {
        try {

            baseStyle = NewSharedPreference.getInstance().selectedNewStore?.theme?.base_style

            // A stored login background image takes priority over the theme's background colour
            // settings.
            if (!NewSharedPreference.getInstance().getString("LoginBackGroundImage").equals("")) {
                // The segments are joined with "/", except that LoginScreenBackground and
                // LoginBackGroundImage are joined directly, with no separator between them.
                _backGroundImageUrl =
                    NewSharedPreference.getInstance().getString("AwsUrl") + "/" + NewSharedPreference.getInstance().getString(
                        "UserId"
                    ) + "/" + NewSharedPreference.getInstance().getString(
                        "LoginScreenAppId"
                    ) + "/" + NewSharedPreference.getInstance().getString(
                        "LoginScreenBackground"
                    ) + NewSharedPreference.getInstance().getString(
                        "LoginBackGroundImage"
                    )
                Log.e("login background", _backGroundImageUrl)
                loadImageDownload(background_image!!, _backGroundImageUrl)
                // The image view is hidden after the load is started. The same URL still reaches
                // the screen as a CSS background layer in the overlay web view stage below.
                background_image!!.visibility = View.GONE
            } else {
                try {
                    loginsignup_screens =
                        NewSharedPreference.getInstance()!!.selectedNewStore!!.theme!!.loginsignup_screen
                    // The three type values "linear", "circle" and "" send portal_data to the web
                    // view as CSS. Any other type is treated as a solid colour taken from the
                    // first entry of colors.
                    if (loginsignup_screens!!.login_screen_bg_color_object!!.app_data!!.type.toString() == "linear" || loginsignup_screens!!.login_screen_bg_color_object!!.app_data!!.type.toString() == "circle" || loginsignup_screens!!.login_screen_bg_color_object!!.app_data!!.type.toString() == "") {
                        // Gradient backgrounds are drawn by the web view
                        try {
                            val backgroundBody =
                                "<body style=\"background:" + loginsignup_screens!!.login_screen_bg_color_object!!.portal_data + ";</body>"
                            _consentFormWebview!!.visibility = View.VISIBLE
                            val value =
                                "<html><body>$backgroundBody<p style=\"color:green;\"></p>\n" + "</body></html>"
                            _consentFormWebview!!.loadDataWithBaseURL(
                                "",
                                value,
                                "text/html",
                                "UTF-8",
                                null
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                            // Alpha is stored as a fraction and turned into a whole percent. For
                            // example, 0.5 gives 50.0, which is formatted as "50" and passed to
                            // Utils.ChangeAlphavalue, whose result is put in front of the hex
                            // digits.
                            val alphaPercent =
                                loginsignup_screens!!.login_screen_bg_color_object!!.app_data!!.colors!![0].alpha.toString()
                                    .toDouble() / 1 * 100
                            val alpha = String.format("%.0f", alphaPercent)
                            var hex =
                                loginsignup_screens!!.login_screen_bg_color_object!!.app_data!!.colors!![0].hex.toString()
                            hex = hex.replace("#", "")
                            hex = Utils.ChangeAlphavalue(alpha.toString()) + hex
                            // Color.parseColor throws on a malformed string, which sends this
                            // branch to the black fallback.
                            parent_layout!!.setBackgroundColor(Color.parseColor(hex))
                        } catch (e: Exception) {
                            parent_layout!!.setBackgroundColor(Color.parseColor("#000000"))
                        }
                    }

                } catch (e: Exception) {
                    // Reached when the theme's login screen or its background colour object is
                    // missing. The stored LoginBackGroundColor is used, or black when that string
                    // is empty.
                    if (NewSharedPreference.getInstance().getString("LoginBackGroundColor")
                            .equals("")
                    ) {
                        parent_layout!!.setBackgroundColor(Color.parseColor("#000000"))
                    } else {
                        parent_layout!!.setBackgroundColor(
                            Color.parseColor(
                                Helper.colorcodeverify(
                                    NewSharedPreference.getInstance()
                                        .getString("LoginBackGroundColor")
                                )
                            )
                        )
                    }
                }

            }
        } catch (e: Exception) {
            return
        }

        try {
            // A null anywhere in this chain counts as empty, so the stored opacity colour below is
            // used then.
            if (!NewSharedPreference.getInstance().selectedNewStore?.theme?.loginsignup_screen?.opacity_color_object?.portal_data.isNullOrEmpty()) {
                val backgroundBody =
                    "<body style=\"background:" + NewSharedPreference.getInstance().selectedNewStore?.theme?.loginsignup_screen?.opacity_color_object?.portal_data.toString() + ",url('" + _backGroundImageUrl + "');background-repeat: no-repeat;background-position: center center;background-size: cover;</body>"
                // This load replaces any gradient HTML already loaded into the same web view by
                // the background stage.
                _consentFormWebview!!.visibility = View.VISIBLE
                val value =
                    "<html><body>$backgroundBody<p style=\"color:green;\"></p>\n" + "</body></html>"
                _consentFormWebview!!.loadDataWithBaseURL(
                    "",
                    value,
                    "text/html",
                    "UTF-8",
                    null
                )
            } else {
                if (!NewSharedPreference.getInstance().getString("LoginOpacityColor")
                        .equals("")
                ) {
                    // This path tints child_sign_in instead of using the web view.
                    val opacityColor = NewSharedPreference.getInstance().getString("LoginOpacityColor")
                    try {
                        if (!opacityColor.equals(null) &&
                            !NewSharedPreference.getInstance()
                                .getString("LoginOpacityColor").equals("")
                        ) {
                            child_sign_in!!.setBackgroundColor(
                                Color.parseColor(
                                    NewSharedPreference.getInstance()
                                        .getString("LoginOpacityColor")
                                )
                            )
                            // The multiply and divide are done in integers before the conversion
                            // to Double. For example, a LoginOpacityPercent of 40 gives 255 * 40 =
                            // 10200, then 10200 / 100 = 102, then 102.0.
                            opacityValue =
                                ((maxAlpha * Integer.parseInt(
                                    NewSharedPreference.getInstance().getString(
                                        "LoginOpacityPercent"
                                    )
                                )) / 100).toDouble()
                            val formatOpacity = String.format("%.0f", opacityValue)
                            val doubleOpacity = formatOpacity.toDouble()
                            Log.e("Opacity", doubleOpacity.toString())
                            // 102.0 becomes the string "102.0", drops ".0", and parses to 102 for
                            // the drawable alpha. A non-numeric percent throws earlier at parseInt
                            // and is swallowed by the catch, so the colour stays but the alpha
                            // does not change.
                            child_sign_in!!.background.setAlpha(
                                doubleOpacity.toString().replace(".0", "").toInt()
                            )
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
        }

        try {
            // Reassigned with !! here, so a missing store or theme throws at once and this whole
            // text-colour stage is skipped.
            loginsignup_screens =
                NewSharedPreference.getInstance()!!.selectedNewStore!!.theme!!.loginsignup_screen
            baseStyle = NewSharedPreference.getInstance()!!.selectedNewStore!!.theme!!.base_style
            // When the text colour object has no hex, both label texts use the plain
            // login_signup_screen_text_color string, and the close-app text colour is left
            // unchanged.
            if (loginsignup_screens!!.login_signup_screen_text_color_object!!.app_data!!.colors!![0].hex.isNullOrEmpty()) {
                _textagedesc!!.setTextColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            NewSharedPreference.getInstance()!!.selectedNewStore!!.theme!!.loginsignup_screen!!.login_signup_screen_text_color.toString()
                        )
                    )
                )
                _textagecontent!!.setTextColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            NewSharedPreference.getInstance()!!.selectedNewStore!!.theme!!.loginsignup_screen!!.login_signup_screen_text_color.toString()
                        )
                    )
                )
            } else {
                // Same conversion as the background: a fraction alpha becomes a whole percent,
                // goes through Utils.ChangeAlphavalue, and is put in front of the hex digits
                // without "#".
                val alphaPercent =
                    loginsignup_screens!!.login_signup_screen_text_color_object!!.app_data!!.colors!![0].alpha.toString()
                        .toDouble() / 1 * 100
                val alpha = String.format("%.0f", alphaPercent)
                var hex =
                    loginsignup_screens!!.login_signup_screen_text_color_object!!.app_data!!.colors!![0].hex.toString()
                hex = hex.replace("#", "")
                hex = Utils.ChangeAlphavalue(alpha.toString()) + hex

                // The computed colour goes through Helper.colorcodeverify here, unlike the
                // background colour, which is parsed directly.
                _textagecontent!!.setTextColor(Color.parseColor(Helper.colorcodeverify(hex)))
                _textagedesc!!.setTextColor(Color.parseColor(Helper.colorcodeverify(hex)))
                _textcloseapp!!.setTextColor(Color.parseColor(Helper.colorcodeverify(hex)))

                // Close-app text uses the secondary colour when one is set
                if (loginsignup_screens!!.login_screen_secondary_color_object!!.app_data!!.colors!![0].hex != "") {
                    val alphaPercent =
                        loginsignup_screens!!.login_screen_secondary_color_object!!.app_data!!.colors!![0].alpha.toString()
                            .toDouble() / 1 * 100
                    val alpha1 = String.format("%.0f", alphaPercent)
                    var hex =
                        loginsignup_screens!!.login_screen_secondary_color_object!!.app_data!!.colors!![0].hex.toString()
                    hex = hex.replace("#", "")
                    hex = Utils.ChangeAlphavalue(alpha1.toString()) + hex

                    _textcloseapp!!.setTextColor(Color.parseColor(Helper.colorcodeverify(hex)))

                }
            }
        } catch (e: Exception) {
        }


        // Without a primary colour the close-app text falls back to the stored one
        try {
            if (loginsignup_screens!!.login_screen_primary_color_object!!.app_data!!.colors!![0].hex != "") {
                val hex =
                    loginsignup_screens!!.login_screen_primary_color_object!!.app_data!!.colors!![0].hex.toString()

            } else {
                _textcloseapp!!.setTextColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            NewSharedPreference.getInstance().getString("PrimaryColor")
                        )
                    )
                )
            }
        } catch (e: Exception) {
            // Also reached when loginsignup_screens is still null because the earlier assignments
            // threw. The stored PrimaryColor is applied then, and a second failure is ignored.
            try {
                _textcloseapp!!.setTextColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            NewSharedPreference.getInstance().getString("PrimaryColor")
                        )
                    )
                )
            } catch (e: Exception) {
            }
        }

        try {
            // Without button portal_data, the button's text and background come from the stored
            // ButtonTextColor and ButtonColor strings.
            if (NewSharedPreference.getInstance().selectedNewStore?.theme?.loginsignup_screen?.login_screen_button_color_object?.portal_data.isNullOrEmpty()) {
                _btnacceptage!!.setTextColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            NewSharedPreference.getInstance()
                                .getString("ButtonTextColor")
                        )
                    )
                )
                _btnacceptage!!.setBackgroundColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            NewSharedPreference.getInstance()
                                .getString("ButtonColor")
                        )
                    )
                )
            } else {
                // The button gradient is drawn by the separate _webviewconsent web view, which is
                // made visible here, rather than by the button itself.
                val backgroundBody =
                    "<body style=\"background:" + NewSharedPreference.getInstance().selectedNewStore?.theme?.loginsignup_screen?.login_screen_button_color_object?.portal_data + ";</body>"
                _webviewconsent!!.visibility = View.VISIBLE
                val value =
                    "<html><body>$backgroundBody<p style=\"color:green;\"></p>\n" + "</body></html>"
                _webviewconsent!!.loadDataWithBaseURL(
                    "",
                    value,
                    "text/html",
                    "UTF-8",
                    null
                )

                // The alpha is read from the button colour object and the hex from the button text
                // colour object, and their combination becomes the button text colour.
                val alphaPercent =
                    NewSharedPreference.getInstance().selectedNewStore?.theme?.loginsignup_screen?.login_screen_button_color_object?.app_data!!.colors!![0].alpha.toString()
                        .toDouble() / 1 * 100
                val alpha = String.format("%.0f", alphaPercent)
                var hex =
                    NewSharedPreference.getInstance().selectedNewStore?.theme?.loginsignup_screen?.login_screen_button_text_color_object?.app_data!!.colors!![0].hex.toString()
                hex = hex.replace("#", "")
                hex = Utils.ChangeAlphavalue(alpha.toString()) + hex

                _btnacceptage!!.setTextColor(Color.parseColor(hex))
            }
        } catch (e: Exception) {
            // Any failure in the theme path lands here, and it sets both text and background from
            // the stored strings even if the web view was already made visible.
            try {
                _btnacceptage!!.setTextColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            NewSharedPreference.getInstance()
                                .getString("ButtonTextColor")
                        )
                    )
                )
                _btnacceptage!!.setBackgroundColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            NewSharedPreference.getInstance()
                                .getString("ButtonColor")
                        )
                    )
                )
            } catch (e: Exception) {
            }

        }
        try {
            // The title and description come from stored preference strings, while the button and
            // close labels come from string resources, so those two follow the language applied in
            // onResume.
            val content = NewSharedPreference.getInstance().getString("ConsentFormTitle")
            val text = NewSharedPreference.getInstance().getString("ConsentFormDescription")
            _textagecontent!!.setText(content)
            _textagedesc!!.setText(text)
            _btnacceptage!!.setText(R.string.accept)
            _textcloseapp!!.setText(R.string.closeapp)

            // Close-app background tint from the secondary colour
            try {

                // A missing or empty secondary colour list tints the close area with the stored
                // ButtonColor instead.
                if (loginsignup_screens!!.login_screen_secondary_color_object!!.app_data!!.colors.isNullOrEmpty()) {
                    _relateCloseApp!!.getBackground()?.setTint(
                        Color.parseColor(
                            Helper.colorcodeverify(
                                NewSharedPreference.getInstance()!!.getString("ButtonColor")
                            )
                        )
                    );
                    // Every tint path sets the drawable alpha to 0x3D, which is 61 of 255, so the
                    // close area always stays mostly see-through whatever the tint colour.
                    _relateCloseApp!!.background.alpha = 0x3D
                } else {
                    val alphaPercent =
                        loginsignup_screens!!.login_screen_secondary_color_object!!.app_data!!.colors!![0].alpha.toString()
                            .toDouble() / 1 * 100
                    val alpha1 = String.format("%.0f", alphaPercent)
                    var hex =
                        loginsignup_screens!!.login_screen_secondary_color_object!!.app_data!!.colors!![0].hex.toString()
                    hex = hex.replace("#", "")
                    hex = Utils.ChangeAlphavalue(alpha1.toString()) + hex

                    _relateCloseApp!!.getBackground()?.setTint(Color.parseColor(Helper.colorcodeverify(hex)));
                    _relateCloseApp!!.background.alpha = 0x3D
                }
            } catch (e: Exception) {
                try {
                    _relateCloseApp!!.getBackground()?.setTint(
                        Color.parseColor(
                            Helper.colorcodeverify(
                                NewSharedPreference.getInstance()!!.getString("ButtonColor")
                            )
                        )
                    );
                    _relateCloseApp!!.background.alpha = 0x3D
                } catch (e: Exception) {
                }
            }

            try {
                // Makes the status bar transparent and lays the content out behind it. Any failure
                // here is only printed.
                val window = this.window

                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                // lay the content out behind the status bar
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                window.statusBarColor = Color.TRANSPARENT

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Because super is not called, the only ways off this screen are the accept button and the
     * close-app area.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on the consent screen
    }

    /**
     * The language is applied to this activity, and initview then binds the views and listeners
     * again. getValueByPrefrence is not run again, so the colours set earlier stay as they are.
     */
    private fun applyLanguage(mainActivity: Activity, lan: String) {
        Utils.applyLanguage(this, lan)

        initview()
    }

    /**
     * onResume also runs straight after onCreate, so on first display the views are bound twice.
     */
    override fun onResume() {
        super.onResume()
        try {
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            // For "en-US", first is "en" and second is "US". For "en", s[1] throws, and the catch
            // sets first to the whole code.
            val s = lan!!.split("-")
            first = s[0]
            second = s[1]

        } catch (e: Exception) {
            first = lan
        }
        // The whole stored code, not first or second, is passed on to be applied.
        applyLanguage(this, lan!!)
    }
}
