/*
 * Shows a web page in a WebView, set up from fragment arguments ("url", "disableNav", "section",
 * "header") and from a settings object stored as JSON in shared preferences. onViewCreated runs
 * getData, which fills the string flags, and then initWebView, which applies those flags to the
 * toolbar and zoom, configures the WebView, installs both clients and loads the first page.
 * myWebViewClient decides where each clicked link goes: an external app, this WebView, or a new
 * CustomWebFragment for another host. myWebChromeClient keeps pending page callbacks in fields
 * until onActivityResult or onRequestPermissionsResult answers them.
 */
package app.fenvodor.android.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.fenvodor.android.R
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.base.utils.ViewUtils
import app.fenvodor.android.databinding.FragmentCustomAppWebViewBinding
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.Arrays
import java.util.HashMap

class CustomAppWebViewFragment : BaseFragment<SplashViewModel,FragmentCustomAppWebViewBinding,SplashRepository>() {
     /**
      * With these defaults, myWebChromeClient skips location prompts and contact requests but goes
      * ahead with camera and microphone requests.
      */
     var isContactEnable: Boolean = false
    var isLocationEnable: Boolean = false
    /**
     * When false, initWebView turns swipe-to-refresh off. It must be set before onViewCreated for
     * the refresh listener to be installed.
     */
    var isSwipeRefresh = false
    /**
     * Filled from the "disableNav" argument. When true, getData forces both the back/forward
     * arrows and the options shortcut to "0", which hides them.
     */
    var enableNav: Boolean = false
    /**
     * Start page of the site. shouldOverrideUrlLoading appends a trailing slash to it in place and
     * then uses it to decide whether a clicked link belongs to the same site.
     */
    var homeUrl: String? = null
    var isCameraEnable = true
    var isMicrophoneEnable=true
    /**
     * Answer to the page's file input that is still waiting. onShowFileChooser sets it, and it is
     * cleared either by onActivityResult or by the bottom sheet's cancel listener.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * onActivityResult uses this as the result when a picker returns no Intent. While it is null,
     * the page's file input receives null instead.
     */
    private var mCameraPhotoPath: String? = null

    /**
     * Request codes for checkPermission and onRequestPermissionsResult. The code alone picks which
     * permission is checked and which resource the result later grants.
     */
    private val PERMISSIONS_REQUEST_READ_CONTACTS = 50
    private val PERMISSIONS_REQUEST_READ_CAMERA = 51
    private val PERMISSIONS_REQUEST_READ_AUDIO = 53
    private val PERMISSIONS_REQUEST_READ_LOCATION = 54

    /**
     * Activity-result codes: 1 for the camera and 3 for the document picker. The photo and video
     * pickers use a literal 2, and onActivityResult branches on all three values.
     */
    val REQUEST_IMAGE_CAPTURE = 1
    val REQUEST_CODE = 3
    /**
     * Assigned at the start of initWebView. Because it is lateinit, any use before then throws,
     * including the clients' use of it.
     */
    private lateinit var mContext: Context
    /**
     * Also assigned in initWebView. checkPermission and the location prompt dereference it with
     * !!, so both depend on initWebView having run.
     */
    protected var mActivity: Activity? = null

    /**
     * Most recent WebView permission request. onRequestPermissionsResult grants all of its
     * resources after the audio or contacts permission is granted.
     */
    private var mPermissionRequest: PermissionRequest? = null

    /**
     * Origin and callback of a location prompt, kept while the system permission dialog is open.
     * onRequestPermissionsResult invokes the callback with the outcome.
     */
    var mGeoLocationRequestOrigin: String? = null
    var mGeoLocationCallback: GeolocationPermissions.Callback? = null

    /**
     * Flags copied from the web view settings, where "0" means hide. The empty default never
     * equals "0", so with no settings value the element stays visible.
     */
    var home_header: String? = ""
    var currentUrl: String? = ""
    var showwebsiteheader: String? = ""
    var showwebsitefooter: String? = ""
    var elementbyclass: String? = ""
    var elementbyid: String? = ""
    var showdomain: String? = ""
    var showbackandforth: String? = ""
    var showoption: String? = ""
    var remebercookiew = "0"
    /**
     * Pinch-to-zoom and the zoom controls are turned on only when this is exactly "1".
     */
    var enable_pinch_to_zoom_bool: String? = "0"
    /**
     * Settings parsed by getData. When no JSON is stored, Gson returns null and every later data!!
     * throws.
     */
    var data: SettingsResponse? = null
     /**
      * Restores the WebView history that onSaveInstanceState wrote into the bundle.
      */
     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            binding.fragmentwebView.restoreState(savedInstanceState)
        }

         // The callback is tied to this fragment's lifecycle. Back moves one step back in the
         // WebView history, and with no history left it finishes the host activity.
         activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
             override fun handleOnBackPressed() {
        try {
            if (binding.fragmentwebView.canGoBack()) {
                binding.fragmentwebView.goBack()
            } else {
                try {
                    requireActivity().finish()
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
             }
         })
    }

    /**
     * Inflates the binding that every binding.* reference in this fragment relies on.
     */
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCustomAppWebViewBinding.inflate(inflater, container, false)

    override fun getViewModel() = SplashViewModel::class.java

    /**
     * Builds the repository on an API instance from BaseFragment's remoteDataSource.
     */
    override fun getFragmentRepository() =
        SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    /**
     * Fills homeUrl and the display flags from the arguments and the stored settings, so it must
     * run before initWebView reads them. Failed reads mostly fall back to "", which leaves each
     * element shown. The three flags at the end are read without a guard, so an exception there
     * escapes to onViewCreated.
     */
    fun getData() {
        // Fallback start page, kept only when the arguments are missing and the !! below throws
        // before "url" is read.
        homeUrl = "www.google.com"

        val arguments = this.arguments
        val gson = Gson()
        val data_str = CMSSharePreferences.getStringSharedPreferences("settingsData", requireContext())
        data= gson.fromJson(data_str, SettingsResponse::class.java)
        try {
            homeUrl = arguments!!.getString("url")

            try {
                // "disableNav" feeds enableNav. A missing key gives false, and the catch only
                // logs.
                enableNav = arguments.getBoolean("disableNav")
            } catch (e: Exception) {
                AMSUtils.showLogs("webview", "Exception")
            }
            if (!URLUtil.isNetworkUrl(homeUrl)) {
                homeUrl = "http://" + homeUrl
            }
            // This sits in the same try as the argument reads, so missing arguments also reset
            // home_header to "".
            home_header = data!!.web_view_settings.show_app_header_bool
        } catch (e: Exception) {
            home_header = ""
        }

        try {
            showwebsiteheader = data!!.web_view_settings.show_web_view_header_bool
        } catch (e: Exception) {
            showwebsiteheader = ""
        }

        try {
            showwebsitefooter = data!!.web_view_settings.show_web_view_footer_bool
        } catch (e: Exception) {
            showwebsitefooter = ""
        }
        try {
            elementbyclass = data!!.web_view_settings.hide_html_element_by_class
        } catch (e: Exception) {
            elementbyclass = ""
        }

        try {
            elementbyid = data!!.web_view_settings.hide_html_element_by_id
        } catch (e: Exception) {
            elementbyid = ""
        }
        // If no settings were stored, data is null and this line throws out of getData.
        // onViewCreated catches the exception, so initWebView is skipped and no page loads.
        showdomain = data!!.web_view_settings.show_domain
        showbackandforth = data!!.web_view_settings.show_back_and_forth_arrows
        showoption = data!!.web_view_settings.show_options_shortcut
        // This runs after the settings are read, so the argument overrides them.
        if (enableNav) {
            showbackandforth = "0"
            showoption = "0"
        }
    }

    /**
     * getData has to come before initWebView because initWebView only consumes the fields that
     * getData fills. Any exception stops both steps and is only reported.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Colours the toolbar's top compose view through ViewUtils.
            ViewUtils.createTopColor(binding.toolbar.relativeComposeView,requireContext())
            getData()
            initWebView()
        }
        catch (ex:Exception){
            AMSUtils.showException(e = ex)
        }
    }

    /**
     * When there is no connection it shows only the no-internet text, hides the WebView and
     * toolbar section, and returns without installing listeners or loading a page. Otherwise it
     * applies the flags, wires the toolbar, configures the WebView and loads the first URL.
     */
    fun initWebView() {
        mContext= requireContext()
        mActivity = requireActivity()
        val isNetworkAvailable: Boolean = AMSUtils.isConnected(mContext)
        if (!isNetworkAvailable) {
            binding.fragmentwebView.setVisibility(View.GONE)
            binding.NoInternetText.setVisibility(View.VISIBLE)
            binding.toolbar.relativeFragment.setVisibility(View.GONE)
            binding.swipeRefresh.isEnabled = false
        } else {
            try {
                // Visible by default, so a null showdomain, which throws at the !! below, still
                // leaves the heading shown.
                binding.toolbar.toolBarHeading.setVisibility(View.VISIBLE)

                // Only the exact value "0" hides each toolbar element. Any other value, including
                // "", shows it.
                if (showdomain!! == "0") {
                    binding.toolbar.toolBarHeading.setVisibility(View.GONE)
                } else {
                    binding.toolbar.toolBarHeading.setVisibility(View.VISIBLE)
                }
                if (showbackandforth!! == "0") {
                    binding.toolbar.relateBackforward.setVisibility(View.GONE)
                } else {
                    binding.toolbar.relateBackforward.setVisibility(View.VISIBLE)
                }
                if (showoption!! == "0") {
                    binding.toolbar.relateOptions.setVisibility(View.GONE)
                } else {
                    binding.toolbar.relateOptions.setVisibility(View.VISIBLE)
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }

            try {
                enable_pinch_to_zoom_bool = data!!.web_view_settings.enable_pinch_to_zoom_bool
                // Zoom starts off and is switched on only for "1". If data is null, the catch
                // records "0" and the settings stay as just set.
                binding.fragmentwebView.getSettings().setBuiltInZoomControls(false)
                binding.fragmentwebView.getSettings().setDisplayZoomControls(false)

                if (enable_pinch_to_zoom_bool == "1") {
                    binding.fragmentwebView.getSettings().setBuiltInZoomControls(true)
                    binding.fragmentwebView.getSettings().setDisplayZoomControls(true)
                }
            } catch (e: Exception) {
                enable_pinch_to_zoom_bool = "0"
            }

            try {
                // A "0" header hides relativeFragment and shrinks the toolbar to the _30sdp
                // height, and any other value uses _60sdp. If this block throws, both views are
                // made visible.
                if (home_header == "0") {
                    binding.toolbar.relativeFragment.setVisibility(View.GONE)
                    binding.toolbar.relativeToolbar.layoutParams.height = requireActivity().resources.getDimensionPixelOffset(R.dimen._30sdp)
                } else {
                    binding.toolbar.relativeToolbar.layoutParams.height = requireActivity().resources.getDimensionPixelOffset(R.dimen._60sdp)
                    binding.toolbar.relativeFragment.setVisibility(View.VISIBLE)
                }
            } catch (e: Exception) {
                binding.toolbar.relativeToolbar.setVisibility(View.VISIBLE)
                binding.toolbar.relativeFragment.setVisibility(View.VISIBLE)
            }

            // Both arrows are first reset to the 0.9 alpha, and then the back arrow is dimmed to
            // 0.4 when there is no history to go back to.
            binding.toolbar.relateBackicon.setOnClickListener {
                try {
                    onCheckBackHistory("")
                    onCheckForwardHistory("")
                    val canGoBack = binding.fragmentwebView.canGoBack()
                    if (canGoBack) {
                        binding.fragmentwebView.goBack()
                    } else {
                        onCheckBackHistory("1")
                        binding.toolbar.imageBackButton.setAlpha(0.4.toFloat())
                    }
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
            }
            binding.toolbar.relateFroward.setOnClickListener {
                try {
                    onCheckForwardHistory("")
                    onCheckBackHistory("")
                    binding.fragmentwebView.goForward()
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
            }
            // With history this goes one page back. Without history it removes this fragment from
            // the host activity's fragment manager instead of finishing the activity.
            binding.toolbar.relateBack.setOnClickListener {
                val canGoBack: Boolean = binding.fragmentwebView.canGoBack()
                if (canGoBack) {
                    binding.progressBar.setVisibility(View.VISIBLE)
                    binding.fragmentwebView.goBack()
                } else {
                    activity?.supportFragmentManager?.beginTransaction()?.remove(this@CustomAppWebViewFragment)?.commit()
                }
            }

            // Options menu. "browser", "link" and "share" all use homeUrl, not the page currently
            // shown, while "refresh" reloads currentUrl and falls back to homeUrl when currentUrl
            // is empty.
            binding.toolbar.relateOptions.setOnClickListener { v ->
                //Creating the instance of PopupMenu
                val popup = PopupMenu(mContext, v)
                //Inflating the Popup using xml file
                popup.inflate(R.menu.web_menu)

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.browser -> {
                            try {
                                val browserActivity =
                                    Intent(Intent.ACTION_VIEW, Uri.parse(homeUrl!!))
                                startActivity(browserActivity)
                            } catch (e: Exception) {
                                AMSUtils.showException(e)
                            }
                            true
                        }

                        R.id.link -> {
                            val clipboard =
                                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("Copied Text", homeUrl!!)
                            clipboard.setPrimaryClip(clip)
                            Toast.makeText(mContext, getString(R.string.web_link_copied), Toast.LENGTH_SHORT)
                                .show()
                            true
                        }

                        R.id.refresh -> {
                            try {
                                // currentUrl is set by shouldOverrideUrlLoading. Before any link
                                // has been clicked it is still "", so refresh loads homeUrl.
                                if (currentUrl!!.toString() != "") {
                                    binding.progressBar.setVisibility(View.VISIBLE)
                                    binding.fragmentwebView.loadUrl(currentUrl!!)
                                } else {
                                    binding.progressBar.setVisibility(View.VISIBLE)
                                    binding.fragmentwebView.loadUrl(homeUrl!!.toString())
                                }
                            } catch (e: Exception) {
                                AMSUtils.showException(e)
                            }
                            true
                        }

                        R.id.share -> {
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                // NEW_DOCUMENT opens the share chooser as its own document task.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                                setType("text/plain")
                                putExtra(Intent.EXTRA_TEXT, homeUrl!!)
                            }
                            try {
                                startActivity(Intent.createChooser(sendIntent, "Share via"))
                            } catch (e: ActivityNotFoundException) {
                                startActivity(Intent.createChooser(sendIntent, "Share via"))
                            }
                            true
                        }

                        else -> false
                    }
                }
                popup.show() //showing popup menu
            }

            // A refresh waits 4000 ms on a Handler bound to the current thread's looper, then
            // stops the spinner and reloads homeUrl. It clears alreadyLoaded first so
            // onPageStarted shows the progress bar again.
            if (isSwipeRefresh) {
                binding.swipeRefresh.isEnabled = true
                binding.swipeRefresh.setOnRefreshListener {
                    Handler().postDelayed({
                        binding.swipeRefresh.isRefreshing = false
                        binding.progressBar.setVisibility(View.VISIBLE)

                        alreadyLoaded = false
                        binding.fragmentwebView.loadUrl(homeUrl!!)
                    }, 4000)
                }
                binding.swipeRefresh.setColorSchemeColors(
                    resources.getColor(android.R.color.holo_blue_bright),
                    resources.getColor(android.R.color.holo_orange_dark),
                    resources.getColor(android.R.color.holo_green_dark),
                    resources.getColor(android.R.color.holo_red_dark)
                ) //Setting the colors for sliding refresh.
            } else {
                binding.swipeRefresh.isEnabled = false
            }

            //Check web view can go back
            if (binding.fragmentwebView.canGoBack()) {
                binding.toolbar.imageBackButton.setAlpha(1.0.toFloat())
            } else {
                binding.toolbar.imageBackButton.setAlpha(0.5.toFloat())
            }

            //Set web view attributes
            binding.fragmentwebView.getSettings().setJavaScriptEnabled(true)
            binding.fragmentwebView.getSettings().setUseWideViewPort(true)
            binding.fragmentwebView.getSettings().setLoadWithOverviewMode(true)
            binding.fragmentwebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
            binding.fragmentwebView.getSettings().setAllowFileAccess(true)
            binding.fragmentwebView.getSettings().setDatabaseEnabled(true)
            // Geolocation data is kept in the app's files directory. context!! assumes the
            // fragment is still attached.
            binding.fragmentwebView.getSettings()
                .setGeolocationDatabasePath(context?.getFilesDir()!!.getPath())
            binding.fragmentwebView.getSettings().setSavePassword(true)
            binding.fragmentwebView.getSettings().setAllowUniversalAccessFromFileURLs(false)
            binding.fragmentwebView.getSettings().setDomStorageEnabled(true)
            binding.fragmentwebView.getSettings().setAllowContentAccess(true)
            binding.fragmentwebView.getSettings().setAllowUniversalAccessFromFileURLs(false)
            binding.fragmentwebView.getSettings().setAllowFileAccessFromFileURLs(false)
            binding.fragmentwebView.getSettings().setLoadsImagesAutomatically(true)
            // Lets http resources load inside https pages.
            binding.fragmentwebView.getSettings()
                .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
            binding.fragmentwebView.getSettings().setGeolocationEnabled(true)
            binding.fragmentwebView.getSettings().setPluginState(WebSettings.PluginState.ON)
            binding.fragmentwebView.getSettings().setMediaPlaybackRequiresUserGesture(false)
            binding.fragmentwebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)

            // Lets pages ask for new windows, which is tied to
            // setJavaScriptCanOpenWindowsAutomatically above.
            binding.fragmentwebView.getSettings().setSupportMultipleWindows(true)
            // Cookies are accepted, including file-scheme cookies and third-party cookies for this
            // WebView.
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            CookieManager.setAcceptFileSchemeCookies(true)
            cookieManager.setAcceptThirdPartyCookies(binding.fragmentwebView, true)
            // Both clients are installed before the first loadUrl, so link routing and permission
            // handling already apply to the first page.
            binding.fragmentwebView.setWebViewClient(myWebViewClient()) //Set web view client
            binding.fragmentwebView.setWebChromeClient(myWebChromeClient()) //Set web chrome client (for permission)


            // Load the url stored for this section, or the given url
            binding.progressBar.setVisibility(View.VISIBLE)
            val extras = arguments
            // AMSUtils.currentUrl maps a "section" argument to a stored URL. When that map holds
            // one, it is loaded instead of homeUrl.
            val sectionUrl = AMSUtils.currentUrl[extras?.getString("section")]
            if (sectionUrl != null) {
                binding.fragmentwebView.loadUrl(sectionUrl)
            } else {
                binding.fragmentwebView.loadUrl(homeUrl!!)
            }
            binding.progressBar.setVisibility(View.VISIBLE)
            // Show the header argument in the toolbar, or else the host of the url
            try {
                try {
                    val uri = URI(homeUrl.toString())
                    val domain = uri.host
                    val header = extras?.getString("header")
                    if (header.isNullOrEmpty()) binding.toolbar.toolBarHeading.text = domain
                        .toString().replace("https://", "").replace("http://", "")
                    else binding.toolbar.toolBarHeading.text = header
                } catch (e: URISyntaxException) {
                    AMSUtils.showException(e)
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
        }
    }

    /**
     * onPageStarted runs its body only while this is false, so the progress bar is shown for the
     * first page start until swipe-to-refresh clears the flag.
     */
    private var alreadyLoaded = false

    /**
     * Routes each link the page opens. Returning true tells the WebView the app handled the link,
     * and false lets the WebView load it. Checks run in order: app schemes and PDFs, intent:
     * links, same-site URLs, and finally other hosts.
     */
    inner class myWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(webview: WebView?, request: WebResourceRequest?): Boolean {
            // The progress bar is tinted with a fixed ARGB colour through MULTIPLY.
            binding.progressBar.setVisibility(View.VISIBLE)
            binding.progressBar.getIndeterminateDrawable()
                .setColorFilter(-0x340000, PorterDuff.Mode.MULTIPLY)
            val url = request!!.url
            // Passing a URL, never "1", always brightens the back arrow to 0.9. The forward arrow
            // follows canGoForward.
            onCheckBackHistory(url.toString())
            currentUrl = url.toString()
            onCheckForwardHistory(currentUrl!!)
            //handle if a phone call, sms, whatsapp etc is clicked
            var notHandle = false
            var pdf = false
            var handleIntent: Intent? = null
            try {
                val uri = Uri.parse(url.toString())
                val urlScheme = uri.scheme
                // Every URL with a scheme sets notHandle, including http. A plain web link
                // therefore passes through this block with no intent and continues to the checks
                // further down.
                if (urlScheme != null) {
                    notHandle = true
                    val schemeTel = urlScheme == "tel"
                            || url.toString().contains("tel:")
                    val schemeSms = urlScheme == "sms"
                            || url.toString().contains("sms:")
                    val mailto = urlScheme == "mailto"
                            || url.toString().contains("mailto:")
                    val whatsApp = urlScheme == "whatsapp"
                            || url.toString().contains("whatsapp:")

                    if (schemeTel) {
                        handleIntent = Intent(Intent.ACTION_DIAL, uri)
                    } else if (schemeSms) {
                        handleIntent = Intent(Intent.ACTION_SENDTO, uri)
                    } else if (mailto) {
                        handleIntent = Intent(Intent.ACTION_SENDTO, uri)
                    } else if (whatsApp) {
                        handleIntent = Intent(Intent.ACTION_SENDTO, uri)
                        // The SENDTO intent is limited to one app's package, so only that app can
                        // receive it.
                        handleIntent.setPackage("com.whatsapp")
                    } else if (url.toString().contains(".pdf")) {
                        pdf = true
                    } else if (url.toString().contains("www.google.com/maps/")) {
                        handleIntent = Intent(Intent.ACTION_VIEW, uri)
                    }
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
                // If parsing fails, false lets the WebView load the link itself.
                return false
            }
            if (notHandle) {
                if (pdf) {
                    try {
                        handleIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://docs.google.com/gview?embedded=true&url=$url")
                        )
                    } catch (e: Exception) {
                        try {
                            binding.progressBar.setVisibility(View.GONE)
                            binding.fragmentwebView.loadUrl(
                                "https://docs.google.com/viewer?url=$homeUrl"
                            )
                            return true
                        } catch (ee: Exception) {
                            AMSUtils.showException(ee)
                        }
                        return false
                    }
                }
                try {
                    if (handleIntent != null) {
                        // NEW_TASK allows the start from mContext when there is no activity. A
                        // missing handler app is ignored, but true is still returned, so the
                        // WebView does not load the link either.
                        handleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            if (mActivity != null) {
                                mActivity!!.startActivity(handleIntent)
                            } else {
                                mContext.startActivity(handleIntent)
                            }
                        } catch (ignored: ActivityNotFoundException) {
                        }
                        return true
                    }
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                    return false
                }
            }

            //handle if an intent (other apps such as facebook, twitter) is clicked
            try {
                // An intent: link is parsed, and its browser_fallback_url, when present, is loaded
                // in this WebView. Without a fallback, or when parsing fails, the link goes on to
                // the site checks.
                if (request.url.toString().startsWith("intent:")) {
                    try {
                        val intent: Intent =
                            Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)
                        val fallbackUrl: String? =
                            intent.getStringExtra("browser_fallback_url")
                        if (fallbackUrl != null) {
                            webview!!.loadUrl(fallbackUrl)
                            return true
                        }
                    } catch (e: URISyntaxException) {
                    }
                }
                //keep pages of the starting site in this webview
                try {
                    if (!(homeUrl.toString().endsWith("/"))) {
                        homeUrl = "$homeUrl/"
                    }

                    // This is an exact string match, so the start page itself is loaded again with
                    // an empty header map, and returning false also lets the WebView proceed.
                    if (homeUrl!! == request.url.toString()) {
                        // Is this the initial page? Load it.
                        try {
                            val extraHeaders: MutableMap<String, String> = HashMap()
                            webview!!.loadUrl(homeUrl!!, extraHeaders)
                            return false
                        } catch (e: Exception) {
                            homeUrl = "$homeUrl/"
                            return false
                        }
                    }
                    if (homeUrl!!.indexOf(
                            request.url.host!!
                        ) > -1
                    ) {
                        try {
                            webview!!.loadUrl(url.toString())
                            return false
                        } catch (e: Exception) {
                            homeUrl = "$homeUrl/"
                            return false
                        }
                    }
                    // Schemes that are not http and were not routed above go back to the WebView
                    // to handle.
                    if (!request.url.toString().startsWith("http")) {
                        return false
                    }
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                    return false
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
                return false
            }

            //open urls of another domain in a new CustomWebFragment
            try {
                try {
                    var uri = URI(homeUrl)
                    var homeHost = uri.host
                    homeHost = homeHost.replace("www.", "")
                    Log.e("home", homeHost)
                    uri = URI(request.url.toString())
                    var requestHost = uri.host
                    requestHost = requestHost.replace("www.", "")
                    Log.e("home", requestHost)

                    if (!homeHost.equals(requestHost)) {
                        Log.e("requesturl", request.url.toString())
                        Log.e("requesturl", homeUrl.toString())
                        // The new fragment is added rather than replacing this one, so this page
                        // stays underneath and returns when the back stack pops.
                        val fragment: Fragment = CustomWebFragment()
                        val args_frag = Bundle()
                        args_frag.putString("url", request.url.toString())
                        args_frag.putString("home_header", home_header.toString())
                        val fm = fragmentManager
                        fragment.setArguments(args_frag)
                        val ft = fm!!.beginTransaction()
                        fm.backStackEntryCount
                        ft.addToBackStack(null)
                        ft.add(R.id.home_container, fragment, "OpenBlog").commit()
                        return true
                    } else {
                        webview!!.loadUrl(request.url.toString())
                        return false
                    }
                } catch (e: Exception) {
                    // If a host cannot be read, for example because URI parsing fails or the host
                    // is null, the link is loaded in place.
                    try {
                        webview!!.loadUrl(request.url.toString())
                        return false
                    } catch (ee: Exception) {
                        AMSUtils.showException(ee)
                        return false
                    }
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
                return false
            }
        }

        /**
         * Only the first page start after the flag is reset shows the progress bar. Later starts
         * return before calling super.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            if (alreadyLoaded) return
            alreadyLoaded = true
            super.onPageStarted(view, url, favicon)
            binding.progressBar.setVisibility(View.VISIBLE)
        }

        /**
         * Sets the back arrow's alpha and enabled state from the history, then hides parts of the
         * site by loading javascript: URLs into the finished page. Each script is its own URL, so
         * one that throws, for example on a page with no header element, does not stop the scripts
         * after it. The progress bar is hidden at the end.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (binding.fragmentwebView.canGoBack()) {
                binding.toolbar.imageBackButton.setAlpha(1.0.toFloat())
            } else {
                binding.toolbar.imageBackButton.setAlpha(0.5.toFloat())
            }
            binding.toolbar.imageBackButton.isEnabled = view!!.canGoBack()
            view.setVisibility(View.VISIBLE)

            // Hide the site's header and sidebar
            if (showwebsiteheader == "0") {
                view.loadUrl("javascript:(function() { var slides = document.getElementsByClassName(MagicZoom);for(var i = 0; i < slides.length; i++){var old_element = slides.item(i);old_element.href = '#';                var new_element = old_element.cloneNode(true);told_element.parentNode.replaceChild(new_element, old_element);          }})()")
                view.loadUrl("javascript:(function() { var head = document.getElementsByTagName('header')[0];head.parentNode.removeChild(head);})()")
                view.loadUrl("javascript:(function() { var head = document.getElementsById('sidebar')[0];head.parentNode.removeChild(head);})()")
                view.loadUrl("javascript:(function() { var head = document.getElementsById('header')[0];head.parentNode.removeChild(head);})()")
                view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('header')[0];head.parentNode.removeChild(head);})()")
                view.loadUrl("javascript:document.getElementById(\"header\").setAttribute(\"style\",\"display:none;\");")
                view.loadUrl("javascript:(function() { var head = document.getElementsByClassName()[0];head.parentNode.removeChild(head);})()")
                view.loadUrl("javascript:(function() { document.getElementsByClassName('sidebar')[0].style.display='none'; })()")
                view.loadUrl("javascript:(function() { document.getElementById('sidebar').style.display='none';})()")
            }
            // Hide the site's footer
            if (showwebsitefooter == "0") {
                view.loadUrl("javascript:(function() { var head = document.getElementsByTagName('footer')[0];head.parentNode.removeChild(head);})()")
                view.loadUrl("javascript:(function() { var head = document.getElementsById('footer')[0];head.parentNode.removeChild(head);})()")
                view.loadUrl("javascript:(function() { var head = document.getElementsByClassName()[0];head.parentNode.removeChild(head);})()")
            }
            // Hide the elements whose ids are listed in the settings
            if (elementbyid != "") {
                try {
                    // Arrays.asList wraps the whole split list as a single element, so get(0) is
                    // the list of ids. For example, "banner,popup" gives two passes, one for each
                    // id. Spaces are not trimmed, so "a, b" yields " b".
                    val css_element = ArrayList(Arrays.asList(elementbyid!!.split(",")))
                    for (i in 0 until css_element.get(0).size) {
                        view.loadUrl("javascript:(function() { var head = document.getElementsById('" + css_element.get(0).get(i) + "')[0];head.parentNode.removeChild(head);})()")
                        view.loadUrl("javascript:var con = document.getElementById('" + css_element.get(0).get(i) + "'); con.parentNode.removeChild(con); ")
                        view.loadUrl("javascript:(function() { document.getElementById('." + css_element.get(0).get(i) + "').style.display='none';})()")
                        view.loadUrl("javascript:(function() { document.getElementsByClassName('" + css_element.get(0).get(i) + "')[0].style.display='none'; })()")
                        view.loadUrl("javascript:document.getElementById('." + css_element.get(0).get(i) + "').setAttribute(\"style\",\"display:none;\");")
                        view.loadUrl("javascript:(function() { document.getElementsByClassName('#" + css_element.get(0).get(i) + "' )[0].style.display='none'; })()")
                        view.loadUrl("javascript:(function() { document.getElementById('#" + css_element.get(0).get(i) + "' ).style.display='none';})()")
                        view.loadUrl("javascript:(window.onload = function() { (elem1 = document.getElementById('" + css_element.get(
                            0
                        ).get(i) + "' )); elem.parentNode.removeChild(elem1); (elem2 = document.getElementById('" + css_element.get(
                            0
                        ).get(i) + "' )); elem2.parentNode.removeChild(elem2); })()")
                    }
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
            }
            // Hide the elements whose classes are listed in the settings
            if (elementbyclass != "") {
                try {
                    val css_element = ArrayList(Arrays.asList(elementbyclass!!.split(",")))
                    view.loadUrl("javascript:document.getElementsByClassName('url')[0].style.display='none';")
                    for (i in 0 until css_element.get(0).size) {
                        view.loadUrl("javascript:if (typeof(document.getElementsByClassName('url')[0]) != 'undefined' && document.getElementsByClassName('url')[0] != null){document.getElementsByClassName('url')[0].style.display = 'none';} void 0")
                        view.loadUrl("javascript:(function() { var slides = document.getElementsByClassName(MagicZoom);for(var i = 0; i < slides.length; i++){var old_element = slides.item(i);old_element.href = '#';                var new_element = old_element.cloneNode(true);told_element.parentNode.replaceChild(new_element, old_element);          }})()")


                        view.loadUrl("javascript:(function() { var head = document.getElementsByTagName('" + css_element.get(0).get(i) + "')[0];head.parentNode.removeChild(head);})()")
                        view.loadUrl("javascript:(function() { var head = document.getElementsByClassName('" + css_element.get(0).get(i) + "')[0];head.parentNode.removeChild(head);})()")
                        view.loadUrl("javascript:(function() { document.getElementsByClassName('url')[0].style.display='none'; })()")
                        view.loadUrl("javascript:(function() { document.getElementById('url').style.display='none';})()")
                    }
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
            }

            binding.progressBar.setVisibility(View.GONE)
        }

        /**
         * HTTP errors are only logged. The WebView keeps showing whatever the server returned.
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            AMSUtils.showLogs("WEbView", errorResponse.toString())
        }
    }

    inner class myWebChromeClient : WebChromeClient() {
        /**
         * The progress bar is hidden once loading reaches 100, in addition to the hide at the end
         * of onPageFinished.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            if (newProgress == 100) {
                try {
                    binding.progressBar.setVisibility(View.GONE)
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
            }
        }

        /**
         * Answers the page's file input through a bottom sheet offering a camera photo (code 1), a
         * gallery photo or video (code 2), or any document (code 3). The choice comes back through
         * onActivityResult, which answers mFilePathCallback. Returning true tells the WebView the
         * app is handling the request.
         */
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {

            if (isCameraEnable){
                // Double check that we don't have any existing callbacks
                if (mFilePathCallback != null) {
                    // A request that is still open is answered with null first, so it does not
                    // stay pending once the new callback replaces it.
                    mFilePathCallback!!.onReceiveValue(null)
                }
                mFilePathCallback = filePathCallback
                // Checks the camera permission before the sheet is shown. This call also runs
                // startScan() in the page.
                checkPermission(PERMISSIONS_REQUEST_READ_CAMERA)
                val bottomSheetDialog = BottomSheetDialog(
                    requireActivity())
                bottomSheetDialog.setContentView(R.layout.dialog_permission)
                val takePhoto = bottomSheetDialog.findViewById<LinearLayout>(R.id.ll_takephoto)
                val chooseVideo = bottomSheetDialog.findViewById<LinearLayout>(R.id.ll_choosevideo)
                val cross = bottomSheetDialog.findViewById<ImageView>(R.id.iv_cross)

                takePhoto!!.setOnClickListener {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    try {
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                    } catch (e: ActivityNotFoundException) {
                    }
                    // dismiss() does not fire the cancel listener, so the callback stays set for
                    // onActivityResult. A picker that cannot be found still closes the sheet.
                    bottomSheetDialog.dismiss()
                }

                val choosePhoto = bottomSheetDialog.findViewById<LinearLayout>(R.id.ll_choosephoto)
                val chooseFile = bottomSheetDialog.findViewById<LinearLayout>(R.id.ll_choosefile)
                choosePhoto!!.setOnClickListener {
                    try {
                        val imageIntent = Intent(Intent.ACTION_PICK)
                        imageIntent.type = "image/*"
                        startActivityForResult(imageIntent, 2)
                        bottomSheetDialog.dismiss()
                    } catch (e: Exception) {
                        AMSUtils.showException(e)
                    }
                }
                chooseVideo!!.setOnClickListener {
                    try {
                        val videoIntent = Intent(Intent.ACTION_PICK)
                        videoIntent.type = "video/*"
                        startActivityForResult(videoIntent, 2)
                        bottomSheetDialog.dismiss()
                    } catch (e: Exception) {
                        AMSUtils.showException(e)
                    }
                }
                chooseFile!!.setOnClickListener {
                    try {
                        val chooserIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        chooserIntent.addCategory(Intent.CATEGORY_OPENABLE)
                        chooserIntent.type = "*/*"
                        startActivityForResult(chooserIntent, REQUEST_CODE)
                        bottomSheetDialog.dismiss()
                    } catch (e: Exception) {
                        AMSUtils.showException(e)
                    }
                }
                // Closing the sheet without a choice answers the page's file input with nothing.
                bottomSheetDialog.setOnCancelListener {
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = null
                }
                // cancel() rather than dismiss(), so the cross answers the file input with null.
                cross!!.setOnClickListener { bottomSheetDialog.cancel() }
                bottomSheetDialog.show()
            }

            return true
        }

        /*
* 		Geolocation Permissions
* 		Ask permissions for GeoLocation
*/
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            if (isLocationEnable) {
                mGeoLocationRequestOrigin = null
                mGeoLocationCallback = null
                mContext.let {
                    if (ContextCompat.checkSelfPermission(
                            it,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                mActivity!!,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            mGeoLocationRequestOrigin = origin
                            mGeoLocationCallback = callback

                            requestPermissions(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                PERMISSIONS_REQUEST_READ_LOCATION
                            )
                        } else {
                            try {
                                // First ask: requested the same way, the result reaching this
                                // fragment's onRequestPermissionsResult.
                                mGeoLocationRequestOrigin = origin
                                mGeoLocationCallback = callback
                                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_READ_LOCATION)
                            } catch (e: Exception) {
                                AMSUtils.showException(e)
                            }
                        }
                    } else {
                        // The third argument, false, means the WebView does not retain the grant
                        // for later requests.
                        callback!!.invoke(origin, true, false)
                    }
                }
            }
        }

        /**
         * Stores the request and asks for the matching system permissions. The WebView request is
         * granted later, in onRequestPermissionsResult, and only for the audio or contacts codes.
         * A camera-only request is never granted here.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            mPermissionRequest = request

            if (isCameraEnable) {
                checkPermission(PERMISSIONS_REQUEST_READ_CAMERA)
            }

            if (isMicrophoneEnable) {
                mPermissionRequest = request
                val requestedResources = request.resources

                // The microphone is checked only when the page asks for RESOURCE_AUDIO_CAPTURE
                // among its resources.
                for (r in requestedResources) {
                    if (r == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                        checkPermission(PERMISSIONS_REQUEST_READ_AUDIO)
                    }
                }
            }

            if (isContactEnable) {
                mPermissionRequest = request
                checkPermission(PERMISSIONS_REQUEST_READ_CONTACTS)
            }
        }
    }

    fun refreshWebView(key: Int) {
        val url = AMSUtils.urls[key]
        if (url != null) {
            binding.fragmentwebView.loadUrl("https://$url")
        }
    }

    /**
     * Picks one permission to check and a set to request based on the code. For example, 51 checks
     * CAMERA and requests CAMERA plus both storage permissions, while 53 checks and requests
     * RECORD_AUDIO. Requests go through ActivityCompat on the host activity, so their results
     * reach the activity's onRequestPermissionsResult. If the permission is already granted, only
     * a toast appears.
     */
    private fun checkPermission(requestCode: Int) {
        var permission = Manifest.permission.CAMERA
        var requireRequest: Array<String> = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            permission = Manifest.permission.READ_CONTACTS
            requireRequest = arrayOf(Manifest.permission.READ_CONTACTS)
        } else if (requestCode == PERMISSIONS_REQUEST_READ_CAMERA) {
            requireRequest = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

            try {
                // Only the camera code calls startScan() in the loaded page, and it does so
                // whether or not the permission is granted.
                binding.fragmentwebView.evaluateJavascript("javascript:startScan()") { }
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
        } else if (requestCode == PERMISSIONS_REQUEST_READ_AUDIO) {
            permission = Manifest.permission.RECORD_AUDIO
            requireRequest = arrayOf(Manifest.permission.RECORD_AUDIO)
        } else {
            permission = ""
        }

        if (ContextCompat.checkSelfPermission(
                mActivity!!,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                mActivity!!,
                requireRequest,
                requestCode
            )
        } else {
            Toast.makeText(mActivity!!, "Permission already granted", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * The location code always invokes the stored callback, with true only when the first result
     * is granted. An empty array, which means the dialog was cancelled, counts as a denial. The
     * audio and contacts codes grant every resource of mPermissionRequest on success and call
     * nothing on it otherwise.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_READ_LOCATION -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.size != 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    if (mGeoLocationCallback != null) mGeoLocationCallback!!.invoke(
                        mGeoLocationRequestOrigin, true,
                        false
                    )
                } else {
                    if (mGeoLocationCallback != null) mGeoLocationCallback!!.invoke(
                        mGeoLocationRequestOrigin,
                        false, false
                    )
                }
                return
            }

            PERMISSIONS_REQUEST_READ_AUDIO -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.size != 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    mPermissionRequest!!.grant(mPermissionRequest!!.resources)
                }

                return
            }

            PERMISSIONS_REQUEST_READ_CONTACTS -> try {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.size != 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    mPermissionRequest!!.grant(mPermissionRequest!!.resources)
                }

                return
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
            PERMISSIONS_REQUEST_READ_CAMERA -> {}
            else -> {}
        }
    }

    /**
     * Turns the picker or camera result into URIs for the page's file input, then answers and
     * clears mFilePathCallback. A cancelled pick usually returns no data, giving null or
     * mCameraPhotoPath. If no file request is pending, the !! on the callback throws, and the
     * outer catch reports it.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            var results: Array<Uri>? = null
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The camera intent here has no output file, so "data" holds a Bitmap. If
                        // turning it into a file URI throws, the fallback saves it to MediaStore
                        // through getImageUri and uses the returned URI string.
                        val bitmap = data!!.extras!!["data"] as Bitmap
                        val imageFile = File(URI(bitmap.toString()))
                        results = arrayOf(Uri.parse(imageFile.toString()))
                    } catch (e: Exception) {
                        try {
                            val bitmap = data!!.extras!!["data"] as Bitmap
                            val picturePath: String =
                                java.lang.String.valueOf(getImageUri(requireActivity(), bitmap))
                            results = arrayOf(Uri.parse(picturePath))
                        } catch (ee: Exception) {
                            AMSUtils.showException(ee)
                        }
                    }
                }
            }
            // Codes 3 and 2 both take the single URI from the returned Intent. The code 2 branch
            // has its own try, so a bad result there still reaches the callback with null.
            if (requestCode == REQUEST_CODE) {
                if (data == null) {
                    if (mCameraPhotoPath != null) {
                        results = arrayOf(Uri.parse(mCameraPhotoPath))
                    }
                } else {
                    val dataString: String = data.getData()!!.toString()
                    results = arrayOf(Uri.parse(dataString))
                }
            }
            if (requestCode == 2) {
                try {
                    if (data == null) {
                        if (mCameraPhotoPath != null) {
                            results = arrayOf(Uri.parse(mCameraPhotoPath))
                        }
                    } else {
                        val dataString: String = data.getData()!!.toString()
                        results = arrayOf(Uri.parse(dataString))
                    }
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
            }
            mFilePathCallback!!.onReceiveValue(results)
            mFilePathCallback = null
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    /**
     * Saves the bitmap to the MediaStore images collection titled "Title" and parses the location
     * string that insertImage returns. When the insert throws, path stays null.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        var path: String? = null
        try {
            val bytes = ByteArrayOutputStream()
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            path =
                MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", "null")
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }

        return Uri.parse(path)
    }

    /**
     * The arrow is bright (0.9) when the WebView can go forward and dim (0.4) when it cannot.
     */
    private fun onCheckForwardHistory(requestUrl: String) {
        try {
            if (binding.fragmentwebView.canGoForward()) {
                binding.toolbar.imageforward.setAlpha(0.9.toFloat())
            } else {
                binding.toolbar.imageforward.setAlpha(0.4.toFloat())
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    /**
     * Does not query the history itself: "1" dims the back arrow to 0.4, and any other string,
     * including a URL or "", sets 0.9.
     */
    private fun onCheckBackHistory(requestUrl: String) {
        if (requestUrl == "1") {
            binding.toolbar.imageBackButton.setAlpha(0.4.toFloat())
        } else {
            binding.toolbar.imageBackButton.setAlpha(0.9.toFloat())
        }
    }

    /**
     * Writes the WebView history into the bundle that onCreate restores.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the state of the WebView
        binding.fragmentwebView.saveState(outState)
    }
}
