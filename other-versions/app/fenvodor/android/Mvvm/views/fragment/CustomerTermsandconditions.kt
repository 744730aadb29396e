/*
 * Shows a web page, given by the fragment's "link" argument, in a WebView under a toolbar styled
 * from the selected store's theme. onCreateView caches the views, and onViewCreated then reads the
 * "link" and "slug" arguments, runs setUiColor to color the toolbar and set its heading, sets up
 * the WebView and loads the link, and finally applies the theme's pinch-to-zoom flag.
 * CustomWebViewClient keeps every navigation inside the same WebView and, after each page
 * finishes, injects a series of JavaScript snippets that remove or hide header, footer and sidebar
 * elements. Back presses, from the system or from the toolbar's click area, pop the parent
 * fragment manager's back stack and fall back to the activity's own back handling if that throws.
 * Theme values come from NewSharedPreference, and most lookups sit in try blocks, so a missing
 * field leaves the default styling.
 */
package app.fenvodor.android.Mvvm.views.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.BaseStyle
import app.fenvodor.android.Mvvm.utils.NewSharedPreference
import app.fenvodor.android.Mvvm.utils.Utils
import app.fenvodor.android.R
import app.fenvodor.android.Utils.Helper

import java.net.URI
import java.net.URISyntaxException

class CustomerTermsandconditions : Fragment() {

    internal var c: Bundle? = null
    var relateClick: RelativeLayout? = null

    var webView: WebView? = null
    /**
     * URL to show, read from the "link" argument; setUiColor also parses it for the toolbar
     * heading when slug is "1".
     */
    var link: String? = ""
    var _relativeToolbar: RelativeLayout? = null
    /**
     * Second WebView inside the toolbar; setUiColor shows it and loads a small HTML body into it
     * when the theme gives portal data for the header color.
     */
    var _toolbarwebview: WebView? = null
    var _imageBack: ImageView? = null
    var _tootlbarHeading: TextView? = null
    /**
     * When this equals "1", the toolbar heading shows the link's host; any other value, or null,
     * shows the terms-and-conditions string.
     */
    var slug: String? = ""
    private var baseStyle: BaseStyle? = null

    /**
     * Copied from the theme in onViewCreated: 1 turns on built-in zoom controls and any other
     * value turns them off; it is set to 0 if the lookup throws.
     */
    var enable_pinch_to_zoom_bool: Int? = 0
    /**
     * Registers a back callback bound to this fragment's lifecycle, so it only intercepts back
     * presses while the fragment is started and is removed when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    // Pops the top back-stack entry; if the fragment manager throws, the
                    // activity's own back handling runs instead.
                    parentFragmentManager.popBackStack()
                } catch (e: Exception) {
                    requireActivity().onBackPressed()
                }
            }

        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }
    /**
     * Inflates the layout and caches its views in the fields; these stay null until this runs, and
     * onViewCreated and setUiColor dereference them with !!.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.customerproductwebview, container, false)
        webView = view.findViewById(R.id.web)
        _toolbarwebview = view.findViewById(R.id.webview)
        relateClick = view.findViewById(R.id.relateClick)
        _relativeToolbar = view.findViewById(R.id.relativeToolbar)
        _imageBack = view.findViewById(R.id.imageBack)
        _tootlbarHeading = view.findViewById(R.id.toolbarHeading)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment needs an arguments Bundle, or this throws; newInstance sets none, so
        // callers must attach one holding "link" and, optionally, "slug".
        val arguments = this.arguments!!
        link = arguments.getString("link")
        try {
            slug = arguments.getString("slug")
        } catch (e: Exception) {
        }
        // Runs after link and slug are assigned, because the heading logic in setUiColor reads
        // both.
        setUiColor()

        // The progress bar is hidden at once and nothing in this file shows it again.
        requireView().findViewById<ProgressBar>(R.id.progressBar1).visibility = View.GONE
        webView!!.settings.javaScriptEnabled = true
        webView!!.webViewClient =
            object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    view?.loadUrl(url.toString())
                    return true
                }
            }
        webView!!.visibility = View.VISIBLE
        webView!!.settings.javaScriptEnabled = true
        // This client handles page-finished injection and in-app navigation.
        webView!!.webViewClient = CustomWebViewClient()
        webView!!.webChromeClient= WebChromeClient()
        webView!!.settings.domStorageEnabled = true
        webView!!.settings.allowFileAccess = true
        // Together with LOAD_NO_CACHE below, clearing cache, form data and history means each
        // opening fetches the page fresh, with no saved state from earlier visits.
        webView!!.clearCache(true)
        webView!!.settings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
        webView!!.clearFormData()
        webView!!.clearHistory()
        webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView!!.isHorizontalScrollBarEnabled = false
        webView!!.settings.setSupportMultipleWindows(true)
        webView!!.isVerticalScrollBarEnabled = false
        // Compatibility mode lets an HTTPS page load some HTTP sub-resources, such as images,
        // instead of blocking all mixed content.
        webView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView!!.settings.loadsImagesAutomatically = true   //enable image
        webView!!.settings.javaScriptCanOpenWindowsAutomatically=true
        try {
            // A null link makes link!! throw; the exception is swallowed and the WebView stays
            // blank.
            webView!!.loadUrl(link!!)
        } catch (e: Exception) {
        }


        try {
            // Any missing level in this chain throws, the catch stores 0, and the zoom controls
            // keep whatever setting the WebView already has.
            enable_pinch_to_zoom_bool =
                NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.web_view_settings!!.enable_pinch_to_zoom_bool!!
            Log.e("enable_pinch_to_zoom_bool", enable_pinch_to_zoom_bool.toString())
            if (enable_pinch_to_zoom_bool == 1) {
                webView!!.settings.builtInZoomControls = true
            } else {
                webView!!.settings.builtInZoomControls = false

            }
        } catch (e: Exception) {
            enable_pinch_to_zoom_bool = 0
        }


        // The toolbar's click area follows the same pop-or-fall-back path as the system back
        // callback.
        relateClick!!.setOnClickListener {

            try {
                parentFragmentManager.popBackStack()

            } catch (e: Exception) {
                requireActivity().onBackPressed()

            }
        }

    }

    /**
     * Keeps navigation inside this WebView and reworks each loaded page by running JavaScript
     * after it finishes.
     */
    inner class CustomWebViewClient : WebViewClient() {
        /**
         * Each snippet goes through its own loadUrl("javascript:...") call, so a script that
         * fails, for example because its element is missing and null.parentNode throws in the
         * page, does not stop the snippets after it; Kotlin-side errors are swallowed by the
         * catch.
         */
        override fun onPageFinished(view: WebView, url: String) {
            /* This call inject JavaScript into the page which just finished loading.  */
            try {
                Log.e("1234567890", "1")
                // A value of 0 picks the first block; any other value, including null, picks the
                // else block.
                var _headerFooterOnOff = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.dashboard_screen!!.show_web_view_header_footer
                Log.e("_headerFooterOnOff", _headerFooterOnOff.toString())
                if (_headerFooterOnOff == 0) {

                    // Sets each MagicZoom element's href to '#' and swaps it for a clone;
                    // cloneNode does not copy listeners added with addEventListener, so the
                    // replacement loses them.
                    view.loadUrl("javascript:(function() { var slides = document.getElementsByClassName('MagicZoom');" +
                            "for(var i = 0; i < slides.length; i++){" +
                            "var old_element = slides.item(i);" +
                            "old_element.href = '#';" +
                            "                var new_element = old_element.cloneNode(true);" +
                            "old_element.parentNode.replaceChild(new_element, old_element);          }})()")
                    // Removes only the first <header> element; if the page has none, the script
                    // fails in the page and nothing changes.
                    view.loadUrl("javascript:(function() { var head = document.getElementsByTagName('header')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByTagName('footer')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementById('sidebar');head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementById('header');head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('header')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementById('footer');head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('footer')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementById('.header');head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('.header')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('footer')[0]element.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementById('.footer');head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('.footer')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementById('#header');head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('#header')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementById('#footer');head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('#footer')[0];head.parentNode.removeChild(head);})()");
                    // The sidebar snippets hide the element with display='none' instead of
                    // removing it from the DOM.
                    view.loadUrl("javascript:(function() { document.getElementsByClassName('sidebar')[0].style.display='none'; })()")

                    view.loadUrl("javascript:(function() { document.getElementById('sidebar').style.display='none';})()")

                    // A single script that removes the "footer" element and then "header-full"; if
                    // "footer" is missing, it stops before reaching the header.
                    view.loadUrl("javascript:var footer = document.getElementById(\"footer\"); " +
                            "footer.parentNode.removeChild(footer); " +
                            "var header = document.getElementById(\"header-full\"); " +
                            "header.parentNode.removeChild(header);")

                    view.loadUrl("javascript:(function() { document.getElementsByClassName('.sidebar')[0].style.display='none'; })()")
                    view.loadUrl("javascript:(function() { document.getElementById('.sidebar').style.display='none';})()")

                    view.loadUrl("javascript:(function() { document.getElementsByClassName('#sidebar')[0].style.display='none'; })()")
                    view.loadUrl("javascript:(function() { document.getElementById('#sidebar').style.display='none';})()")
                } else {

                    // Runs its own sequence of removal and hiding snippets, in the same order as
                    // the first block.
                    view.loadUrl("javascript:(function() { var slides = document.getElementsByClassName('MagicZoom');" +
                            "for(var i = 0; i < slides.length; i++){" +
                            "var old_element = slides.item(i);" +
                            "old_element.href = '#';" +
                            "                var new_element = old_element.cloneNode(true);" +
                            "old_element.parentNode.replaceChild(new_element, old_element);          }})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByTagName('header')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByTagName('footer')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsById('sidebar')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsById('header')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('header')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsById('footer')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('footer')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsById('.header')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('.header')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('footer')[0]element.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsById('.footer')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('.footer')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsById('#header')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('#header')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsById('#footer')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('#footer')[0];head.parentNode.removeChild(head);})()");
                    view.loadUrl("javascript:(function() { document.getElementsByClassName('sidebar')[0].style.display='none'; })()")

                    view.loadUrl("javascript:(function() { document.getElementById('sidebar').style.display='none';})()")

                    view.loadUrl("javascript:var footer = document.getElementById(\"footer\"); " +
                            "footer.parentNode.removeChild(footer); " +
                            "var header = document.getElementById(\"header-full\"); " +
                            "header.parentNode.removeChild(header);")

                    view.loadUrl("javascript:(function() { document.getElementsByClassName('.sidebar')[0].style.display='none'; })()")
                    view.loadUrl("javascript:(function() { document.getElementById('.sidebar').style.display='none';})()")

                    view.loadUrl("javascript:(function() { document.getElementsByClassName('#sidebar')[0].style.display='none'; })()")
                    view.loadUrl("javascript:(function() { document.getElementById('#sidebar').style.display='none';})()")
                }
            } catch (e: Exception) {

            }
        }
        /**
         * Loads every requested URL into this same WebView and returns true, so the navigation
         * never leaves the app; a null view or request makes the !! throw.
         */
        override  fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view!!.loadUrl(request!!.url!!.toString())
            Log.e("script", request.url!!.toString())
            return true
        }
        /**
         * Returns true for the String-based overload, which tells the WebView the navigation has
         * been handled, and loads nothing.
         */
        override  fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return true
        }
    }

    companion object {

        /**
         * Returns a fragment with no arguments; the caller must set them before onViewCreated
         * runs, because it requires a Bundle.
         */
        fun newInstance(): Fragment {
            return CustomerTermsandconditions()
        }
    }
    /**
     * Colors the toolbar background, back icon and heading, sets the heading font and text, and
     * leaves the layout defaults on a step whose theme values are missing.
     */
    fun setUiColor() {

        // The selected store and its theme are dereferenced outside any try, so both must be
        // present; a null base_style skips all styling.
        baseStyle = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style
        if (baseStyle != null) {
            try {
                // Empty portal data gives a plain background color; non-empty data is shown as
                // HTML in the toolbar WebView; a null anywhere in the chain jumps to the catch,
                // which uses the plain color.
                if (baseStyle!!.header_primary_color_object!!.portal_data!!.toString()
                        .isEmpty()
                ) {
                    _relativeToolbar!!.setBackgroundColor(
                        Color.parseColor(
                            Helper.colorcodeverify(
                                baseStyle?.header_primary_color
                            )
                        )
                    )
                } else {
                    // Builds an inline body style whose background is the raw portal data, so any
                    // CSS background value passes through unchanged.
                    val style =
                        "<body style=\"background:" + baseStyle!!.header_primary_color_object!!.portal_data!! + ";" + "</body>"
                    _toolbarwebview!!.visibility = View.VISIBLE
                    val summary =
                        "<html><body>" + style + "<p style=\"color:green;\"></p>\n" + "</body></html>"
                    // Loads the HTML as a string with an empty base URL, so nothing is fetched
                    // from the network for the toolbar.
                    _toolbarwebview!!.loadDataWithBaseURL("", summary, "text/html", "UTF-8", null)

                }

            } catch (e: Exception) {
                try {
                    _relativeToolbar!!.setBackgroundColor(
                        Color.parseColor(
                            Helper.colorcodeverify(
                                baseStyle?.header_primary_color
                            )
                        )
                    )
                } catch (e: Exception) {
                }
            }
            try {
                // Empty hex in the first color uses the plain secondary color; a null object or an
                // empty colors list throws and reaches the same fallback in the catch.
                if (baseStyle?.header_secondary_color_object!!.app_data!!.colors!!.get(0).hex.toString()
                        .isEmpty()
                ) {
                    _imageBack!!.drawable.setTint(
                        Color.parseColor(
                            Helper.colorcodeverify(
                                baseStyle!!.header_secondary_color
                            )
                        )
                    )
                    _tootlbarHeading!!.setTextColor(
                        Color.parseColor(
                            Helper.colorcodeverify(
                                baseStyle!!.header_secondary_color
                            )
                        )
                    )
                } else {
                    // Scales the alpha fraction to a percentage; for example "0.8" becomes 80.0,
                    // which the next line formats as "80".
                    var alpha =
                        (baseStyle?.header_secondary_color_object!!.app_data!!.colors!!.get(0).alpha.toString()
                            .toDouble() / 1) * 100
                    val formatted = String.format("%.0f", alpha)
                    var hexcolor =
                        baseStyle?.header_secondary_color_object!!.app_data!!.colors!!.get(0).hex.toString()
                            .replace("#", "")
                    // The result of Utils.ChangeAlphavalue goes in front of the hex digits, with
                    // the '#' stripped, so the alpha part comes before the color digits in the
                    // string passed to colorcodeverify.
                    val newaplpha = Utils.ChangeAlphavalue(formatted.toString())
                    hexcolor = newaplpha + hexcolor
                    // The same built color tints the back icon and the heading text, so both
                    // always match.
                    _imageBack!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify(hexcolor)))
                    _tootlbarHeading!!.setTextColor(
                        Color.parseColor(
                            Helper.colorcodeverify(
                                hexcolor
                            )
                        )
                    )
                }

            } catch (e: Exception) {
                // Fallback for any failure above: both the icon and the heading get the plain
                // secondary color, and a failure here is ignored.
                try {
                    _imageBack!!.drawable.setTint(
                        Color.parseColor(
                            Helper.colorcodeverify(
                                baseStyle!!.header_secondary_color
                            )
                        )
                    )
                    _tootlbarHeading!!.setTextColor(
                        Color.parseColor(
                            Helper.colorcodeverify(
                                baseStyle!!.header_secondary_color
                            )
                        )
                    )
                } catch (e: Exception) {
                }
            }

            try {
                // The font must exist as assets/fonts/<header_font_name>.ttf; if it is missing,
                // createFromAsset throws and the catch sets the default terms heading.
                var fontFileName = NewSharedPreference.getInstance()
                    .getSelectedNewStore()!!.theme!!.base_style!!.header_font_name + ".ttf"
                val headingTypeface =
                    Typeface.createFromAsset(
                        requireContext().assets,
                        "fonts/$fontFileName"
                    )
                _tootlbarHeading!!.typeface = headingTypeface
                if (slug == "1") {
                    val url: URI
                    try {
                        url = URI(link.toString())
                        val domain: String = url.host
                        _tootlbarHeading!!.text = domain.toString().replace("https://", "").replace("http://", "")
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }


                } else {
                    _tootlbarHeading!!.setText(R.string.terms_condition)

                }

            } catch (e: Exception) {
                // Any failure in the font or heading step, including a null host, ends here with
                // the default terms-and-conditions text.
                _tootlbarHeading!!.setText(R.string.terms_condition)
            }

        }
    }
}
