/*
 * Starts the app as the launcher would, under several client ids and secrets known to the test
 * server. It then walks the settings, language, chat, store picker and consent screens, checking
 * the texts shown, the intents handed off, the URLs loaded into web views and the values written
 * to CMSSharePreferences. waitShown polls the current activity's visible fragments. openTab,
 * tapRow and tapStore click an ancestor of a label, because that ancestor holds the click
 * listener. tearDown resets API.isPushNotificationEnable and the default Locale, both of which are
 * global to the JVM.
 */
package app.fenvodor.android

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.webkit.WebView
import android.widget.Switch
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.network.API
import app.fenvodor.android.ui.activities.EmptyActivity
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.adapters.LanguageAdapter
import app.fenvodor.android.ui.fragments.ConsentFragment
import app.fenvodor.android.ui.fragments.CustomChatFragment
import app.fenvodor.android.ui.fragments.LanguageFragment
import app.fenvodor.android.ui.fragments.MultiSiteFragment
import app.fenvodor.android.ui.fragments.SettingsFragment
import app.fenvodor.android.ui.fragments.SimpleWebViewFragment
import com.appmysite.baselibrary.bottombar.AMSBottomBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** J15 settings, J16 language, J17 chat, J2 store picker and J3 consent, from MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own driver.
     */
    private val app = AppDriver()
    /**
     * A getter, so each access returns the application Robolectric set up for the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, so tearDown can put back the JVM's default locale.
     */
    private val locale = Locale.getDefault()

    @After
    fun tearDown() {
        app.finishAll()
        // A static flag that one test sets to 1; resetting it stops that value from reaching the
        // next test.
        API.isPushNotificationEnable = 0
        Locale.setDefault(locale)
    }

    @Test
    fun settingsShowTheEnabledRowsAndOpenNotificationsAndTerms() {
        API.isPushNotificationEnable = 1 // the build's push setting
        // The shadow reports notifications as disabled, so the switch is expected to show
        // unchecked.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        app.start()
        val settings = openTab(app.waitFor(HomeActivity::class.java), "Settings", SettingsFragment::class.java)
        val root = settings.requireView()
        // The exact texts of the screen, in order; only the enabled rows appear after the title.
        assertEquals(listOf("☰", "Settings", "Notifications", "Chat with us", "Language", "Terms & Conditions"), AppDriver.texts(root))
        assertFalse(AppDriver.views(root).filterIsInstance<Switch>().single().isChecked)
        tapRow(root, "Notifications")
        // handedOff holds the intents the app passed out; opening an app's notification settings
        // uses this action with the package name in the APP_PACKAGE extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", app.handedOff.last().action)
        assertEquals(context.packageName, app.handedOff.last().getStringExtra("android.provider.extra.APP_PACKAGE"))
        tapRow(root, "Terms & Conditions")
        val terms = waitShown(SimpleWebViewFragment::class.java)
        val url = shadowOf(AppDriver.views(terms.requireView()).filterIsInstance<WebView>().single()).lastLoadedUrl
        // The shadow's lastLoadedUrl is the URL most recently loaded into the single WebView on
        // the terms screen.
        assertEquals(AppDriver.server.serverUrl + "/page/terms", url)
    }

    @Test
    fun settingsWithNothingEnabledShowTheEmptyImage() {
        // fv-plain is a client whose settings enable none of the rows, so the screen shows only
        // the ☰ icon and the title.
        app.start("fv-plain", AppDriver.server.secretOf("fv-plain"))
        val settings = openTab(app.waitFor(HomeActivity::class.java), "Settings", SettingsFragment::class.java)
        assertEquals(listOf("☰", "Settings"), AppDriver.texts(settings.requireView()))
        assertTrue(settings.requireView().findViewById<View>(R.id.img_empty_settings).isShown)
    }

    @Test
    fun languageChosenAndConfirmedRestartsHomeInThatLocale() {
        app.start()
        val settings = openTab(app.waitFor(HomeActivity::class.java), "Settings", SettingsFragment::class.java)
        tapRow(settings.requireView(), "Language")
        val list = waitShown(LanguageFragment::class.java).requireView().findViewById<RecyclerView>(R.id.language_items_recycler)
        // a row tapped and its sheet closed shows unchecked again, and no recycled row shows it checked
        list.getChildAt(list.childCount - 1).performClick()
        // The latest dialog is the sheet that the row tap opened, and img_close dismisses it
        // without confirming.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.img_close).performClick()
        app.runUntil(300)
        assertTrue(AppDriver.views(list).none { it is RadioButton && it.isChecked })
        // The row is located by its name in the adapter's list, then scrolled to and waited for so
        // its view holder exists before the click.
        val position = (list.adapter as LanguageAdapter).itemList.indexOfFirst { it.name == "Chinese (Taiwan)" }
        list.scrollToPosition(position)
        app.runUntil(300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_continue).performClick()
        // Confirming stores only the language code zh under local, even though the chosen entry is
        // Chinese (Taiwan).
        assertEquals("zh", CMSSharePreferences.getStringSharedPreferences("local", context))
        app.idle()
        // An EmptyActivity runs between the confirmation and the new Home.
        assertTrue(app.controllers.any { it.get() is EmptyActivity })
        val home = app.waitFor(HomeActivity::class.java)
        // The restarted Home's resources use the stored language as their first locale.
        assertEquals("zh", home.resources.configuration.locales[0].language)
    }

    @Test
    fun chatShowsTheActiveModuleFromItsTabAndFromSettings() {
        app.start()
        val home = app.waitFor(HomeActivity::class.java)
        // The same URL is expected from the Chat tab and from the Settings row.
        val chatUrl = AppDriver.server.serverUrl + "/page/chat" // the active custom_url module's page
        assertEquals(chatUrl, chatPage(openTab(home, "Chat", CustomChatFragment::class.java)))
        val settings = openTab(home, "Settings", SettingsFragment::class.java)
        tapRow(settings.requireView(), "Chat with us")
        assertEquals(chatUrl, chatPage(waitShown(CustomChatFragment::class.java)))
    }

    @Test
    fun withNoActiveSupportModuleSettingsOfferNoChatAndChatShowsTheNoChatImage() {
        app.start("fv-no-chat", AppDriver.server.secretOf("fv-no-chat"))
        val home = app.waitFor(HomeActivity::class.java)
        val settings = openTab(home, "Settings", SettingsFragment::class.java)
        assertFalse(AppDriver.texts(settings.requireView()).contains("Chat with us"))
        // There is no Chat tab for this client, so the fragment is added directly to check what it
        // shows on its own.
        home.addFragment(CustomChatFragment())
        val chat = waitShown(CustomChatFragment::class.java).requireView()
        assertTrue(chat.findViewById<View>(R.id.img_no_blog).isShown)
        // The WebView is hidden whenever the no-chat image is shown.
        assertFalse(chat.findViewById<View>(R.id.chatwebview).isShown)
    }

    @Test
    @Config(qualifiers = "de-rDE-w360dp-h640dp-xhdpi")
    fun storePickedRestartsWithThatStoresCredentialsAndSettingsReopenThePicker() {
        // Cleared so the count of /media/ requests below covers only this start.
        AppDriver.server.requests.clear()
        app.start("fv-store-us", AppDriver.server.secretOf("fv-store-us"))
        var picker = waitShown(MultiSiteFragment::class.java)
        assertTrue(AppDriver.texts(picker.requireView()).containsAll(listOf("Fenvodor US", "United States", "Fenvodor UK", "United Kingdom")))
        // the US store shows its flag, the UK store its app icon, each under the settings' media paths
        app.runUntil(5_000) { AppDriver.server.requests.count { it.startsWith("GET /media/") } >= 2 }
        assertTrue(AppDriver.server.requests.contains("GET /media/flags/us.png"))
        assertTrue(AppDriver.server.requests.contains("GET /media/501/1203/app-icon/uk-icon.png"))
        // Picking a store restarts the app with that store's credentials, which brings up
        // HomeActivity again.
        tapStore(picker, "Fenvodor US")
        var home = app.waitFor(HomeActivity::class.java)
        val settings = openTab(home, "Settings", SettingsFragment::class.java)
        // The settings list shows a Change store row and the name of the current store.
        assertTrue(AppDriver.texts(settings.requireView()).containsAll(listOf("Change store", "Fenvodor US")))
        tapRow(settings.requireView(), "Change store")
        picker = waitShown(MultiSiteFragment::class.java)
        AppDriver.server.requests.clear()
        tapStore(picker, "Fenvodor UK")
        // the restarted app gets a token and the settings of the store picked: the UK store's consent form
        app.runUntil { shownFragments(app.activity).any { it is ConsentFragment } }
        // The UK store's client id replaces the US one in stored preferences.
        assertEquals("fv-store-uk", CMSSharePreferences.getStringSharedPreferences("client_id", context))
        assertTrue(AppDriver.server.requests.any { it.startsWith("GET /api/master-token") })
        // The cached settings are the UK store's settings.
        assertTrue(CMSSharePreferences.getStringSharedPreferences("settingsData", context).contains("Fenvodor UK"))
    }

    @Test
    fun aStoreOfTheDevicesCountryIsTakenWithoutThePicker() {
        // the device is in the US, so the US store matches and the picker is skipped for good
        app.start("fv-store-us", AppDriver.server.secretOf("fv-store-us"))
        app.waitFor(HomeActivity::class.java)
        // multiSite is stored as "1" once a store has been chosen automatically.
        assertEquals("1", CMSSharePreferences.getStringSharedPreferences("multiSite", context))
        // Checks every activity the driver has started, so a picker shown only briefly would also
        // fail the test.
        assertTrue(app.controllers.none { (it.get() as FragmentActivity).supportFragmentManager.fragments.any { f -> f is MultiSiteFragment } })
    }

    @Test
    fun consentAcceptedOpensHomeAndTheNextStartSkipsIt() {
        app.start("fv-store-uk", AppDriver.server.secretOf("fv-store-uk"))
        val consent = waitShown(ConsentFragment::class.java).requireView()
        // The consent form shows the UK store's title and body text as the server sends them.
        assertTrue(AppDriver.texts(consent).containsAll(listOf("Before you start reading",
            "Fenvodor UK uses cookies and stores your reading history on this device. Tap Accept to agree to our terms.")))
        AppDriver.viewWithText(consent, "Accept").performClick()
        app.waitFor(HomeActivity::class.java)
        // Accepting stores consentData as "1".
        assertEquals("1", CMSSharePreferences.getStringSharedPreferences("consentData", context))
        // Launches MainActivity again, as a second start of the app.
        app.launch(MainActivity::class.java, Intent(context, MainActivity::class.java))
        app.waitFor(HomeActivity::class.java)
        // The newest MainActivity holds no ConsentFragment, so the stored acceptance skipped the
        // form.
        assertTrue(app.controllers.last { it.get() is MainActivity }.get().let { it as FragmentActivity }
            .supportFragmentManager.fragments.none { it is ConsentFragment })
    }

    @Test
    fun consentIgnoresBackAndCloseLeavesWithoutAccepting() {
        app.start("fv-store-uk", AppDriver.server.secretOf("fv-store-uk"))
        val consent = waitShown(ConsentFragment::class.java)
        (app.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertTrue(consent.isVisible)
        AppDriver.viewWithText(consent.requireView(), "Close app").performClick()
        // Close app finishes the activity, and consentData stays "0".
        assertTrue(consent.requireActivity().isFinishing)
        assertEquals("0", CMSSharePreferences.getStringSharedPreferences("consentData", context))
    }

    private fun shownFragments(activity: android.app.Activity): List<Fragment> =
        (activity as FragmentActivity).supportFragmentManager.fragments.filter { it.isVisible }

    private fun <T : Fragment> waitShown(cls: Class<T>): T {
        // check throws an IllegalStateException naming the class if no such fragment is visible
        // within 10 seconds.
        check(app.runUntil(10_000) { shownFragments(app.activity).any { cls.isInstance(it) } }) { "${cls.simpleName} not shown" }
        // When several match, the last visible one is returned.
        return cls.cast(shownFragments(app.activity).last { cls.isInstance(it) })!!
    }

    private fun <T : Fragment> openTab(home: HomeActivity, label: String, cls: Class<T>): T {
        (AppDriver.viewWithText(home.findViewById<AMSBottomBar>(R.id.bottomNav), label).parent as View).performClick()
        return waitShown(cls)
    }

    private fun tapRow(root: View, label: String) {
        (AppDriver.viewWithText(root, label).parent as View).performClick()
        // idle() runs pending main-thread work so the screen the row opens is in place before the
        // next step.
        app.idle()
    }

    private fun tapStore(picker: Fragment, name: String) {
        (AppDriver.viewWithText(picker.requireView(), name).parent.parent as View).performClick()
        app.idle()
    }

    private fun chatPage(chat: CustomChatFragment): String? =
        shadowOf(AppDriver.views(chat.requireView()).filterIsInstance<WebView>().single()).lastLoadedUrl
}
