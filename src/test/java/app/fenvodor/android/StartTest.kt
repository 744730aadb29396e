/*
 * Starts the app from MainActivity under different client credentials and checks the start
 * sequence: a token is requested, the settings are fetched and cached, and Home opens. It also
 * covers a wrong secret, an expired token, a back press during the launch screen and the bottom
 * bar's tabs. Checks read the server's request log, CMSSharePreferences and HomeActivity's visible
 * fragments. One test captures the java.util.logging output of the logger named after
 * OkHttpClient.
 */
package app.fenvodor.android

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.fragments.CustomChatFragment
import app.fenvodor.android.ui.fragments.CustomWebFragment
import app.fenvodor.android.ui.fragments.LaunchScreen
import app.fenvodor.android.ui.fragments.MenuFragment
import app.fenvodor.android.ui.fragments.PageListFragment
import app.fenvodor.android.ui.fragments.PostBlogListFragment
import app.fenvodor.android.ui.fragments.PostCategoryFragment
import app.fenvodor.android.ui.fragments.PostTagsFragment
import app.fenvodor.android.ui.fragments.SettingsFragment
import com.appmysite.baselibrary.bottombar.AMSBottomBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** J1 (start: token, settings, launch) and J4 (home and bottom navigation), from MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.finishAll()

    @Test
    fun goodCredentialsOpenHomeAndCacheSettings() {
        // what the HTTP client writes to the log
        val logged = mutableListOf<String>()
        // The logger named after OkHttpClient is where the test expects the client's log lines to
        // arrive.
        val log = Logger.getLogger(okhttp3.OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        // Attached only around the start, and removed in finally so the handler stays off the
        // shared logger even if the start fails.
        log.addHandler(handler)
        try {
            app.start()
            app.waitFor(HomeActivity::class.java)
        } finally {
            log.removeHandler(handler)
        }
        val context = RuntimeEnvironment.getApplication()
        // The cached settings include the app name the server returned.
        assertTrue(CMSSharePreferences.getStringSharedPreferences("settingsData", context).contains("Fenvodor News"))
        assertTrue(AppDriver.server.requests.any { it.startsWith("GET /api/master-token") })
        // requests are logged, but neither the client secret nor the master token
        val token = CMSSharePreferences.getStringSharedPreferences("masterToken", context)
        assertTrue(logged.any { it.contains("/api/settings") })
        // The check covers every captured line, against both the main client secret and the token
        // stored after the start.
        assertTrue(logged.none { it.contains(AppDriver.server.mainClientSecret) || it.contains(token) })
    }

    @Test
    fun settingsWithNoBillingBlockAndPlainColoursOpenHome() {
        // no store picker or consent form to offer; no colour locations, title text colour data or bottom bar colour
        app.start("fv-bare", AppDriver.server.secretOf("fv-bare"))
        // Reaching Home is the whole check; a failure anywhere in the start would stop the wait.
        app.waitFor(HomeActivity::class.java)
    }

    @Test
    fun backOnTheLaunchScreenLeavesAndHomeDoesNotOpenLater() {
        app.start()
        val main = app.activity as MainActivity
        // Waits until the launch screen is resumed, so the back press below reaches it rather than
        // an earlier screen.
        assertTrue(app.runUntil { main.supportFragmentManager.fragments.any { it is LaunchScreen && it.isResumed } })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
        // the phone then destroys it, before Home's delayed start falls due
        app.controllers.first { it.get() === main }.pause().stop().destroy()
        // Moves the main looper's clock forward 2 seconds, which runs anything posted with a delay
        // up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.idle()
        // No HomeActivity was ever started, not merely none left alive.
        assertTrue(app.controllers.none { it.get() is HomeActivity })
    }

    @Test
    fun wrongSecretShowsTryAgain() {
        // Only the secret is overridden, so the default client id is sent with a secret the server
        // rejects.
        app.start(clientSecret = "wrong-secret")
        assertTrue("snackbar shown", app.runUntil { snackbarText() == "Please try again later!" })
        // The app stays on MainActivity after the failure.
        assertEquals("MainActivity", app.activity.javaClass.simpleName)
    }

    @Test
    fun expiredTokenIsRenewedAndSettingsRetried() {
        app.start()
        app.waitFor(HomeActivity::class.java)
        val context = RuntimeEnvironment.getApplication()
        val oldToken = CMSSharePreferences.getStringSharedPreferences("masterToken", context)
        // Makes the server reject the tokens it has issued so far.
        AppDriver.server.expireTokens()
        AppDriver.server.requests.clear()
        // the next start finds the stored token; the server answers 419 with the invalid-token message
        app.launch(MainActivity::class.java, android.content.Intent(context, MainActivity::class.java))
        app.waitFor(HomeActivity::class.java)
        // Cuts each request to its method and path without the query, so GET /api/settings?x=1
        // becomes GET /api/settings, and keeps only settings and token requests.
        val sent = AppDriver.server.requests.map { it.split(' ').take(2).joinToString(" ").substringBefore('?') }.filter { it.endsWith("/api/settings") || it.endsWith("/api/master-token") }
        // The order shows the rejected settings call, the token renewal and then the retried
        // settings call.
        assertEquals(listOf("GET /api/settings", "GET /api/master-token", "GET /api/settings"), sent.take(3))
        // A new token was stored in place of the old one.
        assertTrue(oldToken != CMSSharePreferences.getStringSharedPreferences("masterToken", context))
    }

    @Test
    fun bottomBarHasOneTabPerEnabledItemAndEachOpensItsScreen() {
        app.start()
        val home = app.waitFor(HomeActivity::class.java)
        val bar = home.findViewById<AMSBottomBar>(R.id.bottomNav)
        val labels = AppDriver.texts(bar)
        // One label per enabled item, in order; the screens list below pairs with it by index.
        assertEquals(listOf("Home", "Categories", "Tags", "Pages", "Web", "Chat", "Settings", "Menu"), labels)
        val screens = listOf(PostBlogListFragment::class.java, PostCategoryFragment::class.java, PostTagsFragment::class.java,
            PageListFragment::class.java, CustomWebFragment::class.java, CustomChatFragment::class.java,
            SettingsFragment::class.java, MenuFragment::class.java)
        // Clicks each label's parent, the bar item, and waits up to 5 seconds for the screen at
        // the same index; the two lists must stay in the same order.
        labels.forEachIndexed { i, label ->
            AppDriver.viewWithText(bar, label).let { (it.parent as View).performClick() }
            app.runUntil(5_000) { shown(home).any { screens[i].isInstance(it) } }
            // The wait above does not fail on its own, so this assert carries the failure message.
            assertTrue("$label opens ${screens[i].simpleName}", shown(home).any { screens[i].isInstance(it) })
        }
    }

    @Test
    fun tabsAfterAnItemWithNoScreenOpenTheirOwnScreen() {
        // this client's chat item has no active support module, so it yields no screen
        app.start("fv-no-chat", AppDriver.server.secretOf("fv-no-chat"))
        val home = app.waitFor(HomeActivity::class.java)
        val bar = home.findViewById<AMSBottomBar>(R.id.bottomNav)
        // Chat is left out, and each later item keeps its own label.
        assertEquals(listOf("Home", "Categories", "Tags", "Pages", "Web", "Settings", "Menu"), AppDriver.texts(bar))
        AppDriver.viewWithText(bar, "Settings").let { (it.parent as View).performClick() }
        // Settings, placed after where Chat would be, opens SettingsFragment and not the screen of
        // a neighbouring item.
        assertTrue(app.runUntil(5_000) { shown(home).any { it is SettingsFragment } })
        AppDriver.viewWithText(bar, "Menu").let { (it.parent as View).performClick() }
        assertTrue(app.runUntil(5_000) { shown(home).any { it is MenuFragment } })
    }

    /**
     * Fragments of Home that are currently visible, in the manager's order.
     */
    private fun shown(home: HomeActivity) = home.supportFragmentManager.fragments.filter { it.isVisible }

    /**
     * Returns the text of the view with the Material snackbar_text id, or null when no snackbar is
     * shown.
     */
    private fun snackbarText(): String? = AppDriver.views(app.activity.window.decorView)
        .firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.let { (it as TextView).text.toString() }
}
