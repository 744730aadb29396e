// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener
import com.appmysite.baselibrary.viewFragment.AMSNavigationView

/**
 * A title bar over a web page whose links all load in place. BACK goes back in the page's
 * history, and from its first page closes the screen that holds this view.
 */
class AMSSimpleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val titleBar = AMSTitleBar(context)
    private val webView = WebView(context)
    private val progress = ProgressBar(context)

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        titleBar.setTitleBarListener(object : AMSTitleBarListener {
            override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
                if (webView.canGoBack()) webView.goBack() else close()
            }
        })
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val content = FrameLayout(context)
        content.addView(webView)
        progress.visibility = View.GONE
        content.addView(progress, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(content, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        webView.setUp()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String?) {
                progress.visibility = View.GONE
            }
        }
    }

    fun setTitleHeading(heading: String) = titleBar.setTitleBarHeading(heading)

    fun loadWebUrl(url: String) = webView.loadUrl(url)

    /** Removes the fragment holding this view from the navigation view it was shown in. */
    private fun close() {
        val fragment = try { FragmentManager.findFragment<Fragment>(this) } catch (e: IllegalStateException) { return }
        var parent = parent
        while (parent != null && parent !is AMSNavigationView) parent = parent.parent
        (parent as? AMSNavigationView)?.removeSubFragment(fragment)
    }
}
