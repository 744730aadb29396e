// Stand-in for the maker's chat library, written from the app's calls.
package com.appmysite.chatlibrary

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import org.json.JSONException
import org.json.JSONObject

/**
 * The chat of a support module in a web view: the module's chat page, or its widget script
 * placed in an empty page.
 */
class AMSChatViewImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val webView = WebView(context)
    private val progress = ProgressBar(context)

    init {
        setBackgroundColor(Color.WHITE)
        setUpWebView()
        addView(webView)
        progress.visibility = View.GONE
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                progress.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the chat of a support module: module is its kind (custom_url, custom_script, livechat,
     * zendesk, intercom, tawkto) and moduleData its settings as JSON. The module's page (module_url)
     * or script (module_script) is shown; a module that gives neither shows nothing.
     */
    fun loadChat(module: String, moduleData: String) {
        val data = try { JSONObject(moduleData) } catch (e: JSONException) { JSONObject() }
        fun field(name: String) = data.optString(name).takeIf { it.isNotBlank() && it != "null" }
        val url = field("module_url")
        val script = field("module_script")
        when {
            module == "custom_script" && script != null -> loadScript(script)
            url != null -> loadUrl(url)
            script != null -> loadScript(script)
        }
    }

    private fun loadUrl(url: String) {
        progress.visibility = View.VISIBLE
        webView.loadUrl(url)
    }

    /** Runs script (an HTML snippet) in an empty page. */
    private fun loadScript(script: String) {
        progress.visibility = View.VISIBLE
        val page = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, " +
            "initial-scale=1\"></head><body>$script</body></html>"
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null)
    }
}
