/*
 * Robolectric tests that start the app, wait for HomeActivity and check the web page tab and the
 * side menu against the settings that APIData holds for that activity. Each test drives the screen
 * through the private helpers. tab, tap and back act on the UI and then call app.runUntil. top
 * waits until the last visible fragment has the wanted type, and tests then read views, WebView
 * shadow state and handed-off intents. `home` is set only in startHome, so every test calls it
 * before any helper or the settings property is used, and tearDown calls app.finishAll after each
 * test.
 */
package app.fenvodor.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.fenvodor.android.network.APIData
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.fragments.CustomWebFragment
import app.fenvodor.android.ui.fragments.MenuFragment
import app.fenvodor.android.ui.fragments.PageDetailFragment
import app.fenvodor.android.ui.fragments.SettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * J13 (web page tab) and J14 (side menu), from MainActivity against the stand-in server's settings.
 * A Robolectric WebView loads nothing: the tests read what it was asked to load and drive its history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WebMenuTest {
    private val app = AppDriver()
    private lateinit var home: HomeActivity
    /**
     * Read again on every use through `home`, so it must not be touched before startHome; the !!
     * turns missing settings into a NullPointerException that fails the test.
     */
    private val settings get() = APIData.getInstance().getSettingsData(home)!!

    @After
    fun tearDown() = app.finishAll()

    @Test
    fun webTabLoadsItsUrlWithTheSettingsOptionsGoesBackThenCloses() {
        startHome()
        tab("Web")
        val web = top<CustomWebFragment>()
        val view = webView(web)
        // first throws NoSuchElementException unless the bottom menu has an item of type
        // "web_view", so the settings must hold one.
        val url = settings.appearance.bottom_menu.bottom_menu_items.first { it.item_type == "web_view" }.web_view_url
        val options = settings.web_view_settings
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        // Both sides are booleans, so the host must appear among the view's texts exactly when
        // show_domain is "1", and must be absent otherwise.
        assertEquals(options.show_domain == "1", Uri.parse(url).host in AppDriver.texts(web.requireView()))
        assertEquals(options.enable_pinch_to_zoom_bool == "1", view.settings.builtInZoomControls)
        // described throws if no view carries this description, so the arrows must exist even when
        // the flag is off; isShown is then false because the view or an ancestor is hidden.
        assertEquals(options.show_back_and_forth_arrows == "1", described(web.requireView(), "Previous page").isShown)
        // The page-finished callback is invoked by hand on the client; the script it evaluates
        // must then contain both the id and the class to hide, and that script is the failure
        // message.
        shadowOf(view).webViewClient.onPageFinished(view, url)
        val hide = shadowOf(view).lastEvaluatedJavascript
        assertTrue(hide, hide.contains(options.hide_html_element_by_id) && hide.contains(options.hide_html_element_by_class))
        // the settings enable the side menu, so a root web tab has the menu button
        assertTrue(described(web.requireView(), "Menu").isShown)

        // the page's link to page B stays in this web view
        val pageB = url.replace("/page/a", "/page/b")
        // false means the link is loaded inside this same web view rather than handled by the app.
        assertFalse(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, linkTo(pageB)))
        // With history [url, pageB], the first back below returns to url and the second finds no
        // history left.
        shadowOf(view).pushEntryToHistory(url)
        shadowOf(view).pushEntryToHistory(pageB)

        // A double tap on the already shown web tab must reload the page exactly once.
        tab("Web", twice = true)
        assertEquals(1, shadowOf(view).reloadInvocations)
        tab("Home")
        assertTrue("paused when hidden", shadowOf(view).wasOnPauseCalled())
        tab("Web")

        back()
        assertEquals(url, view.originalUrl)
        assertFalse(home.isFinishing)
        back()
        assertTrue("back with no history closes the root web screen", home.isFinishing)
    }

    @Test
    fun backOnAnotherTabIsNotTakenByTheHiddenWebTab() {
        startHome()
        tab("Web")
        val view = webView(top<CustomWebFragment>())
        val url = shadowOf(view).lastLoadedUrl
        shadowOf(view).pushEntryToHistory(url)
        shadowOf(view).pushEntryToHistory(url.replace("/page/a", "/page/b"))
        tab("Home")
        back()
        // The hidden web view keeps pageB: back on Home did not step its history.
        assertEquals(url.replace("/page/a", "/page/b"), view.originalUrl)
        assertTrue("back on the Home tab closes Home", home.isFinishing)
    }

    @Test
    fun detailLinkAndLinkToAnotherHostOpenWebScreensThatBackCloses() {
        startHome()
        tap(home.window.decorView, "City council approves the new riverside park")
        val detail = top<PageDetailFragment>()
        tap(detail.requireView(), "Open the map")
        val fromDetail = top<CustomWebFragment>()
        val view = webView(fromDetail)
        assertTrue(shadowOf(view).lastLoadedUrl.startsWith(AppDriver.server.serverUrl + "/page/"))
        assertTrue(described(fromDetail.requireView(), "Back").isShown)

        val other = "https://example.org/news"
        // true means the app takes over a link to another host; a new CustomWebFragment is then
        // expected above the first.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, linkTo(other)))
        val redirected = top<CustomWebFragment>(above = fromDetail)
        assertEquals(other, shadowOf(webView(redirected)).lastLoadedUrl)

        back()
        // Compared with ===, so back must return to the very same fragment instances, not
        // recreated ones.
        assertTrue(top<Fragment>() === fromDetail)
        back()
        assertTrue(top<Fragment>() === detail)
        assertFalse(home.isFinishing)
    }

    @Test
    fun menuTabShowsTitleVersionEnabledItemsAndContactRows() {
        startHome()
        tab("Menu")
        val menu = top<MenuFragment>().requireView()
        val info = settings.appearance.customer_information
        val items = shownItems().sortedBy { it.item_position }
        val version = home.packageManager.getPackageInfo(home.packageName, 0).versionName
        assertNotNull(version)
        // The expected order is the title, the header's symbol, the status-1 items by
        // item_position, the three contact rows and the version line; comparing whole lists fails
        // on any extra or missing text.
        val expected = listOf(settings.general1!!.title, "\u2699") + items.map { it.item_name } +
            listOf(info.business_email_title, info.business_phone_title, info.share_app_title, "Version $version")
        assertEquals(expected, AppDriver.texts(menu))
        assertFalse("no close button on the menu tab", described(menu, "Close").isShown)
    }

    @Test
    fun eachMenuItemOpensItsScreenThroughLoadScreen() {
        startHome()
        tab("Menu")
        for (item in shownItems()) {
            val menu = top<MenuFragment>()
            tap(menu.requireView(), item.item_name)
            val opened = top<Fragment>(above = menu)
            // The fragment the app would build for this item; it is a separate instance, so class
            // and the string form of the arguments are compared instead.
            val expected = home.loadScreen(false, item)!!
            assertEquals(item.item_name, expected.javaClass, opened.javaClass)
            assertEquals(item.item_name, expected.arguments.toString(), opened.arguments.toString())
            // A double tap on Menu must bring the menu back to the top before the next item is
            // tapped.
            tab("Menu", twice = true)
        }
        // the header's settings button
        described(top<MenuFragment>().requireView(), "Settings").performClick()
        assertTrue(top<Fragment>() is SettingsFragment)
    }

    @Test
    fun titleBarMenuButtonOpensMenuWhoseContactRowsHandOffAndCloseRemovesIt() {
        startHome()
        tab("Web")
        described(top<CustomWebFragment>().requireView(), "Menu").performClick()
        val menuFragment = top<MenuFragment>()
        val menu = menuFragment.requireView()
        val info = settings.appearance.customer_information

        tap(menu, info.business_email_title)
        tap(menu, info.business_phone_title)
        tap(menu, info.share_app_title)
        // Taken in tap order, so the last three hand-offs are email, dial, then share;
        // destructuring throws if fewer than three were recorded.
        val (email, call, share) = app.handedOff.takeLast(3)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:${info.business_email_value}", email.dataString)
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:${info.business_phone_value}", call.dataString)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser carries the actual share intent in EXTRA_INTENT, and that intent holds the
        // text.
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(info.share_app_value, sent.getStringExtra(Intent.EXTRA_TEXT))

        described(menu, "Close").performClick()
        // After Close, the menu fragment must be removed, leaving the web tab's fragment on top.
        app.runUntil(500)
        assertFalse(menuFragment.isAdded)
        assertTrue(top<Fragment>() is CustomWebFragment)
    }

    /**
     * Null entries and entries whose status is not 1 are dropped; the order stays as in the
     * settings.
     */
    private fun shownItems() = settings.appearance.side_menu.custom_cms_items!!.filterNotNull().filter { it.status == 1 }

    private fun startHome() {
        app.start()
        home = app.waitFor(HomeActivity::class.java)
    }

    /** A bottom tab tapped once, or [twice] in a row (a double tap). */
    private fun tab(label: String, twice: Boolean = false) {
        // Advancing the main looper clock by 400 ms keeps this tap more than 300 ms away from any
        // earlier one, so the bottom bar's double-tap check cannot pair them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The label's parent is the bar item that holds the click listener.
        val item = AppDriver.viewWithText(home.findViewById(R.id.bottomNav), label).parent as View
        item.performClick()
        // The second click comes at the same clock time as the first, so it falls inside the 300
        // ms double-tap window.
        if (twice) item.performClick()
        app.runUntil(300)
    }

    /** The shown view with [text], tapped where it takes taps (itself or the row around it). */
    private fun tap(root: View, text: String) {
        app.runUntil(5_000) { AppDriver.texts(root).contains(text) }
        var v: View = AppDriver.viewWithText(root, text)
        // Climbs from the text to the first clickable ancestor, such as a list row around a label;
        // if none is clickable, the cast fails once the parent is no longer a View.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        app.runUntil(300)
    }

    /**
     * first throws NoSuchElementException when no view under root has this content description.
     */
    private fun described(root: View, description: String) = AppDriver.views(root).first { it.contentDescription == description }

    private fun back() {
        home.onBackPressedDispatcher.onBackPressed()
        app.runUntil(300)
    }

    /** The topmost shown screen, once it is a [T] (and not [above]). */
    private inline fun <reified T : Fragment> top(above: Fragment? = null): T {
        // The `above` check stops a wait for a new screen of the same type from returning the one
        // already on top.
        app.runUntil(5_000) { shownLast() is T && shownLast() !== above }
        return shownLast() as T
    }

    /**
     * The fragment manager lists its fragments in the order they were added, so the last visible
     * one is taken as the screen on top.
     */
    private fun shownLast() = home.supportFragmentManager.fragments.lastOrNull { it.isVisible }

    /**
     * single throws unless the fragment's view holds exactly one WebView.
     */
    private fun webView(f: Fragment) = AppDriver.views(f.requireView()).filterIsInstance<WebView>().single()

    /**
     * Acts as a user-tapped GET link in the main frame, the shape of request a link tap gives the
     * client.
     */
    private fun linkTo(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
