/*
 * Starts MainActivity through AppDriver and checks two things: the demo app picker (AuthActivity's
 * GettingStartedFragment, then MyAppsFragment's list and search), and push handling through
 * CustomFirebaseService and the shadow NotificationManager. API.IS_DEMO, isPushNotificationEnable
 * and isOneSignalEnable are static flags shared across tests. Each test sets the ones it needs
 * before starting the app, and tearDown finishes every activity and resets all three. Expected
 * apps come from the "admin" section of StubApiServer's default data file. OneSignalApplication
 * sets its flag before MainApplication.onCreate runs, and the last test selects it through its own
 * Config.
 */
package app.fenvodor.android

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.network.API
import app.fenvodor.android.services.CustomFirebaseService
import app.fenvodor.android.stubs.StubApiServer
import app.fenvodor.android.ui.activities.AuthActivity
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.adapters.AllAppsSearchAdapter
import app.fenvodor.android.ui.fragments.GettingStartedFragment
import app.fenvodor.android.ui.fragments.MenuFragment
import app.fenvodor.android.ui.fragments.MyAppsFragment
import com.appmysite.baselibrary.bottombar.AMSBottomBar
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** J18 (demo app picker) and J19 (push messages), from MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DemoPushTest {
    private val app = AppDriver()
    /**
     * A getter, so each use reads the application Robolectric has set up for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** The admin's apps as the stand-in admin API holds them. */
    private val adminApps: List<JsonObject> = JsonParser.parseString(StubApiServer.DEFAULT_DATA_FILE.readText()).asJsonObject
        .getAsJsonObject("admin").getAsJsonArray("apps").map { it.asJsonObject }

    @After
    fun tearDown() {
        app.finishAll()
        API.IS_DEMO = false
        API.isPushNotificationEnable = 0
        API.isOneSignalEnable = false
    }

    @Test
    fun demoPickerListsTheAdminsAppsAndAPickRestartsIntoIt() {
        // Set before start, because the start reads the flag to choose the picker over Home.
        API.IS_DEMO = true
        app.start(null, null)
        val auth = app.waitFor(AuthActivity::class.java)
        assertTrue(auth.supportFragmentManager.fragments.any { it is GettingStartedFragment })
        auth.findViewById<View>(R.id.btn_continue).performClick()
        // Waits until the adapter holds every admin app, not just until some are shown.
        val list = appList { it.adapter?.itemCount == adminApps.size }
        val first = adminApps.first()
        // A row shows the name, the id and the technology code turned into text by
        // AMSUtils.getTechString.
        assertEquals(listOf(first["app_name"].asString, first["id"].asString, AMSUtils.getTechString(first["technology"].asInt)),
            AppDriver.texts(list.getChildAt(0)))
        val pick = adminApps[3]
        // Picking the fourth app must restart into Home with that app's client_id and settings
        // saved in preferences.
        rowOf(list, pick["app_name"].asString).performClick()
        app.waitFor(HomeActivity::class.java)
        assertEquals(pick["client_id"].asString, CMSSharePreferences.getStringSharedPreferences("client_id", context))
        assertTrue(CMSSharePreferences.getStringSharedPreferences("settingsData", context).contains(pick["app_name"].asString))
    }

    @Test
    fun searchShowsTheMatchingAppsInTheChosenLayoutAndCreateOpensACustomTab() {
        API.IS_DEMO = true
        app.start(null, null)
        app.waitFor(AuthActivity::class.java).findViewById<View>(R.id.btn_continue).performClick()
        // The expected list keeps the data file's order and matches names ignoring case.
        val matching = adminApps.map { it["app_name"].asString }.filter { it.contains("fenvodor", ignoreCase = true) }
        for (grid in listOf(false, true)) {
            // The list layout is checked first, then the grid; the elvis binds tighter than the
            // comparison, so a null adapter counts as 0 items.
            var list = appList { it.adapter?.itemCount ?: 0 > 0 }
            if (grid) {
                // Switching layouts may replace the adapter, so the test waits for a
                // GridLayoutManager with items.
                app.activity.findViewById<View>(R.id.img_grid_view).performClick()
                list = appList { it.layoutManager is GridLayoutManager && it.adapter?.itemCount ?: 0 > 0 }
            }
            // The search runs on the IME search action, not on each typed character.
            app.activity.findViewById<EditText>(R.id.edt_search).apply { setText("Fenvodor") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Waits until the search adapter is in place and every matching row is laid out.
            assertTrue(app.runUntil { list.adapter is AllAppsSearchAdapter && list.childCount == matching.size })
            assertEquals(grid, list.layoutManager is GridLayoutManager)
            assertEquals(matching, (0 until list.childCount).map { AppDriver.texts(list.getChildAt(it)).first() })
            // Grid rows have no app-id view, list rows do.
            assertEquals(grid, list.getChildAt(0).findViewById<View>(R.id.txt_app_id) == null)
        }
        // The search is sent as a POST whose JSON body carries the typed text.
        assertTrue(AppDriver.server.requests.any { it.startsWith("POST /api/user/user-app") && it.contains("\"search_field\":\"Fenvodor\"") })

        app.activity.findViewById<View>(R.id.txt_create).performClick()
        app.idle()
        // The create action hands off an ACTION_VIEW intent with the Custom Tabs session extra.
        assertEquals(android.content.Intent.ACTION_VIEW, app.handedOff.last().action)
        assertTrue(app.handedOff.last().hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun homeButtonAndSideMenuRowReopenThePickerInDemoModeOnly() {
        API.IS_DEMO = true
        app.start()
        val home = app.waitFor(HomeActivity::class.java)
        // First route to the picker: Home's header button.
        opensPicker { home.findViewById<View>(R.id.img_all_apps).performClick() }
        AppDriver.viewWithText(home.findViewById<AMSBottomBar>(R.id.bottomNav), "Menu").let { (it.parent as View).performClick() }
        // The side menu's buttons appear only after the Menu tab has loaded.
        app.runUntil(3_000) { menuButton(home, "All apps") != null }
        opensPicker { menuButton(home, "All apps")!!.performClick() }

        API.IS_DEMO = false
        // A second start with the flag off gives a new HomeActivity without the picker routes.
        app.start()
        val plain = app.waitFor(HomeActivity::class.java)
        assertFalse(plain.findViewById<View>(R.id.img_all_apps).isShown)
        AppDriver.viewWithText(plain.findViewById<AMSBottomBar>(R.id.bottomNav), "Menu").let { (it.parent as View).performClick() }
        // Waits for the menu to be shown, so the missing button below means it isn't there, not
        // that it hasn't loaded yet.
        assertTrue(app.runUntil(3_000) { plain.supportFragmentManager.fragments.any { it is MenuFragment && it.isVisible } })
        assertTrue(menuButton(plain, "All apps") == null)
    }

    @Test
    fun receivedMessageShowsANotificationOpeningTheAppAndSplashSubscribesToTheTopic() {
        API.isPushNotificationEnable = 1
        val err = ByteArrayOutputStream()
        val systemErr = System.err
        // Standard error is captured during start-up and restored in finally, even if start-up
        // fails.
        System.setErr(PrintStream(err, true))
        try {
            app.start()
            app.waitFor(HomeActivity::class.java)
        } finally {
            System.setErr(systemErr)
        }
        // Firebase is not configured here, so the subscription is reached and its failure only logged
        assertTrue(err.toString().contains("FirebaseApp") && err.toString().contains("SplashFragment.startNormalApp"))

        // A message with a title and body must give exactly one notification.
        Robolectric.setupService(CustomFirebaseService::class.java).onMessageReceived(RemoteMessage(AppDriver.pushExtras("Morning edition", "Five new posts")))
        val manager = context.getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Morning edition", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Five new posts", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The notification's channel must exist in the manager.
        assertNotNull(manager.getNotificationChannel(shown.channelId))
        // Tapping the notification starts MainActivity, as the launcher does.
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun dataOnlyMessageShowsNothingAndANewTokenIsLogged() {
        val service = Robolectric.setupService(CustomFirebaseService::class.java)
        // No title or body, only a post_id, so no notification may be shown.
        service.onMessageReceived(RemoteMessage(AppDriver.pushExtras(null, null).apply { putString("post_id", "post-01") }))
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        service.onNewToken("token-1")
        // The token is logged under the tag "Token".
        assertTrue(ShadowLog.getLogsForTag("Token").any { it.msg == "token-1" })
    }

    @Test
    @Config(application = OneSignalApplication::class)
    fun oneSignalIsSetUpAtStartWhenEnabled() {
        // setAppId follows initWithContext, so it logs only once the set-up went through
        assertTrue(ShadowLog.getLogsForTag("OneSignal").any { it.msg.startsWith("setAppId called with id") })
    }

    /** MainApplication of a build with OneSignal enabled. */
    class OneSignalApplication : MainApplication() {
        /**
         * The flag is set before super.onCreate so MainApplication reads it during start-up.
         */
        override fun onCreate() {
            API.isOneSignalEnable = true
            super.onCreate()
        }
    }

    /** MyAppsFragment's app list, once [ready]. */
    private fun appList(ready: (RecyclerView) -> Boolean): RecyclerView {
        // A lambda, so each poll looks the view up again in whatever activity is current.
        val list = { app.activity.findViewById<RecyclerView>(R.id.recycler_my_apps) }
        assertTrue("apps listed", app.runUntil { list()?.let(ready) == true })
        return list()
    }

    /** A tap starts AuthActivity showing MyAppsFragment at once. */
    private fun opensPicker(tap: () -> Unit) {
        // The count of started activities must grow by exactly one.
        val before = app.controllers.size
        tap()
        app.idle()
        assertEquals(before + 1, app.controllers.size)
        val shown = (app.activity as AuthActivity).supportFragmentManager.fragments
        assertTrue(shown.any { it is MyAppsFragment } && shown.none { it is GettingStartedFragment })
    }

    /**
     * Throws NoSuchElementException when no laid-out row shows the name.
     */
    private fun rowOf(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in AppDriver.texts(it) }

    /** A shown side-menu header button, by its description. */
    private fun menuButton(home: HomeActivity, description: String): View? =
        AppDriver.views(home.window.decorView).firstOrNull { it.isShown && it.contentDescription == description }
}
