// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.webview

import android.content.Intent
import com.appmysite.baselibrary.titlebar.AMSTitleBar

/** Events of an AMSWebView; every method has an empty default. */
interface AMSWebViewListener {
    /** The title bar's BACK went one page back in the web history. */
    fun onBackPressed() {}

    /** A page went full screen (a video); onHideCustomApp when it comes back. */
    fun onShowCustomApp() {}

    fun onHideCustomApp() {}

    /** MENU, or BACK with no page to go back to. */
    fun onLeftButtonClicked(leftButtonType: AMSTitleBar.LeftButtonType) {}

    /** A link to another site, to be opened as a screen of its own. */
    fun onRedirectFragment(url: String) {}

    /** A page asks for a file: start intent for a result and hand it to onActivityResult_2. */
    fun onStartFilePickerActivity(intent: Intent?, requestCode: Int) {}
}
