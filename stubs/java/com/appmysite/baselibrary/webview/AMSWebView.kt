// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.appmysite.baselibrary.model.AMSWebViewModel
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener
import com.appmysite.baselibrary.utils.AMSColorUtils
import com.appmysite.baselibrary.utils.AMSViewUtils

/**
 * A web page under a title bar (BACK by default, the site's domain as heading) with the options
 * of AMSWebViewModel: back and forward arrows, an options menu, zoom, pull to refresh, and parts
 * of the site hidden. Links within the site load in place; a link to another site goes to
 * onRedirectFragment, and phone, mail and other app links to the apps that handle them.
 */
class AMSWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val header = LinearLayout(context)
    private val titleBar = AMSTitleBar(context)
    private val backArrow: TextView
    private val forwardArrow: TextView
    private val options: TextView
    private val refresh = SwipeRefreshLayout(context)
    private val webView = WebView(context)
    private val progress = ProgressBar(context)
    private val fullScreen = FrameLayout(context)
    private var listener: AMSWebViewListener? = null
    private var config: AMSWebViewModel? = null
    private var startUrl: String? = null
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    init {
        setBackgroundColor(Color.WHITE)
        val page = LinearLayout(context)
        page.orientation = LinearLayout.VERTICAL
        header.gravity = Gravity.CENTER_VERTICAL
        header.background = AMSViewUtils.drawableOf(AMSColorUtils.titleBack ?: AMSColorUtils.primary, Color.WHITE)
        titleBar.setTitleBarListener(object : AMSTitleBarListener {
            override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
                if (leftButton == AMSTitleBar.LeftButtonType.BACK && webView.canGoBack()) {
                    webView.goBack()
                    listener?.onBackPressed()
                } else {
                    listener?.onLeftButtonClicked(leftButton)
                }
            }
        })
        header.addView(titleBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        backArrow = headerButton("\u2039", "Previous page") { if (webView.canGoBack()) webView.goBack() }
        forwardArrow = headerButton("\u203A", "Next page") { if (webView.canGoForward()) webView.goForward() }
        options = headerButton("\u22EE", "Options") { showOptions() }
        page.addView(header, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val content = FrameLayout(context)
        refresh.addView(webView)
        refresh.isEnabled = false
        refresh.setOnRefreshListener { onRefresh() }
        content.addView(refresh)
        progress.visibility = View.GONE
        content.addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        page.addView(content, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(page)
        fullScreen.setBackgroundColor(Color.BLACK)
        fullScreen.visibility = View.GONE
        addView(fullScreen)

        webView.setUp()
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                openLink(request.url, request.isRedirect)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                progress.visibility = View.GONE
                refresh.isRefreshing = false
                backArrow.alpha = if (view.canGoBack()) 1f else 0.4f
                forwardArrow.alpha = if (view.canGoForward()) 1f else 0.4f
                hideElements(view)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                if (customViewCallback != null) return callback.onCustomViewHidden()
                customViewCallback = callback
                fullScreen.addView(view)
                fullScreen.visibility = View.VISIBLE
                listener?.onShowCustomApp()
            }

            override fun onHideCustomView() {
                fullScreen.removeAllViews()
                fullScreen.visibility = View.GONE
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
                listener?.onHideCustomApp()
            }

            override fun onShowFileChooser(
                view: WebView,
                callback: ValueCallback<Array<Uri>>,
                params: FileChooserParams
            ): Boolean {
                val listener = listener ?: return false
                fileCallback?.onReceiveValue(null)
                fileCallback = callback
                listener.onStartFilePickerActivity(params.createIntent(), FILE_REQUEST)
                return true
            }
        }
    }

    private fun headerButton(text: String, description: String, action: () -> Unit) = TextView(context).apply {
        this.text = text
        contentDescription = description
        setTextColor(AMSViewUtils.colorOf(AMSColorUtils.secondary, Color.BLACK))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        val pad = AMSViewUtils.dp(context, 10f)
        setPadding(pad, pad, pad, pad)
        visibility = View.GONE
        setOnClickListener { action() }
        header.addView(this)
    }

    fun onSetWebViewListener(listener: AMSWebViewListener) {
        this.listener = listener
    }

    fun setLeftButton(leftButton: AMSTitleBar.LeftButtonType) = titleBar.setLeftButton(leftButton)

    /** Applies the options; call it before loadWebUrl. */
    fun setConfig(config: AMSWebViewModel) {
        this.config = config
        header.visibility = if (config.homeHeader == "0") View.GONE else View.VISIBLE
        val arrows = if (config.showBackandForth == "1") View.VISIBLE else View.GONE
        backArrow.visibility = arrows
        forwardArrow.visibility = arrows
        options.visibility = if (config.showOption == "1") View.VISIBLE else View.GONE
        webView.settings.builtInZoomControls = config.enablePinchToZoom == "1"
        webView.settings.displayZoomControls = false
        refresh.isEnabled = config.swipeRefresh
    }

    /** Loads url; its host is the site whose links stay in this view. */
    fun loadWebUrl(url: String) {
        startUrl = url
        titleBar.setTitleBarHeading(if (config?.showDomain == "0") "" else Uri.parse(url).host.orEmpty())
        webView.loadUrl(url)
    }

    /** There is no ad service in this build, so the ad slot stays empty. */
    fun setAdsData(adUnitId: String, adPosition: String) {}

    fun canGoBack() = webView.canGoBack()

    fun goBack() = webView.goBack()

    /** Hands the result of the file picker started through onStartFilePickerActivity to the page. */
    fun onActivityResult_2(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != FILE_REQUEST) return
        fileCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        fileCallback = null
    }

    fun onStart() = webView.onResume()

    fun onStop() {
        webView.onPause()
        CookieManager.getInstance().flush()
    }

    fun onResume() = webView.onResume()

    fun onPause() = webView.onPause()

    /** Reloads the page (or loads the start URL if nothing is shown yet). */
    fun onRefresh() {
        if (webView.url == null) startUrl?.let { webView.loadUrl(it) } else webView.reload()
    }

    private fun openLink(uri: Uri, isRedirect: Boolean): Boolean {
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            val listener = listener
            if (isRedirect || listener == null || sameSite(uri.host)) return false
            listener.onRedirectFragment(uri.toString())
            return true
        }
        val intent = when (scheme) {
            "tel" -> Intent(Intent.ACTION_DIAL, uri)
            "mailto", "sms", "smsto" -> Intent(Intent.ACTION_SENDTO, uri)
            "intent" -> {
                val parsed = try { Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME) } catch (e: Exception) { return true }
                parsed.getStringExtra("browser_fallback_url")?.let { webView.loadUrl(it); return true }
                parsed
            }
            else -> Intent(Intent.ACTION_VIEW, uri)
        }
        openLinkOutside(intent)
        return true
    }

    private fun sameSite(host: String?): Boolean {
        val start = startUrl?.let { Uri.parse(it).host } ?: return true
        return host?.removePrefix("www.").equals(start.removePrefix("www."), ignoreCase = true)
    }

    /** Hides the site's header, footer, sidebar and the listed ids and classes, as configured. */
    private fun hideElements(view: WebView) {
        val config = config ?: return
        val selectors = ArrayList<String>()
        if (config.showWebsiteHeader == "0") selectors += "header"
        if (config.showWebsiteFooter == "0") selectors += "footer"
        if (config.showWebsiteSideBar == "0") selectors += listOf("aside", "#sidebar", ".sidebar")
        names(config.elementById).forEach { selectors += "[id=\"$it\"]" }
        names(config.elementByClass).forEach { selectors += "[class~=\"$it\"]" }
        if (selectors.isEmpty()) return
        view.evaluateJavascript(
            "document.querySelectorAll('${selectors.joinToString(",")}')" +
                ".forEach(function(e){e.style.display='none';});", null
        )
    }

    private fun names(list: String?) =
        list.orEmpty().split(",").map { it.trim().filter { c -> c !in "'\"\\" } }.filter { it.isNotEmpty() }

    private fun showOptions() {
        val url = webView.url ?: startUrl ?: return
        val menu = PopupMenu(context, options)
        listOf("Open in browser", "Copy link", "Refresh", "Share").forEachIndexed { i, title -> menu.menu.add(0, i, i, title) }
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                0 -> openLinkOutside(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                1 -> {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("link", url))
                    Toast.makeText(context, "Link copied", Toast.LENGTH_SHORT).show()
                }
                2 -> onRefresh()
                else -> openLinkOutside(Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), "Share via"))
            }
            true
        }
        menu.show()
    }

    private fun openLinkOutside(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show()
        }
    }

    private companion object {
        const val FILE_REQUEST = 4101
    }
}

/** JavaScript, storage and cookies on, as sites and chat widgets expect. */
@SuppressLint("SetJavaScriptEnabled")
internal fun WebView.setUp() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
    settings.mediaPlaybackRequiresUserGesture = false
    CookieManager.getInstance().setAcceptCookie(true)
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
}
