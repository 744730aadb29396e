package app.fenvodor.android

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.fenvodor.android.network.API
import app.fenvodor.android.network.RemoteDataSource
import app.fenvodor.android.stubs.StubApiServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app as a phone would, under Robolectric: starts the stand-in API server once per JVM,
 * points the app's base urls at it (the setting the app reads), launches MainActivity the way the
 * launcher does, and follows every activity the app starts. Used by the tests and by AppRunner.
 */
class AppDriver {
    /**
     * Every activity opened, in start order. Finished ones stay listed so finishAll can destroy
     * them too.
     */
    val controllers = mutableListOf<ActivityController<out Activity>>()
    /** The activity in front: the last one started that is not finishing (back from a second screen returns to the first). */
    val activity: Activity get() = (controllers.lastOrNull { !it.get().isFinishing } ?: controllers.last()).get()

    /** Intents the app started for other apps, in order. */
    val handedOff = mutableListOf<Intent>()

    /** Starts the program with the main client's credentials (or [clientId]/[clientSecret]) as launcher extras. */
    fun start(clientId: String? = server.mainClientId, clientSecret: String? = server.mainClientSecret): AppDriver {
        // Done before the launch so the first requests the activity makes already go to the
        // server.
        pointAtServer()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (clientId != null && clientSecret != null) {
            // Extras go only when both are non-null. With either null the app starts with no
            // launcher extras, as the demo run does.
            intent.putExtra("AmsClientID", clientId).putExtra("AmsClientSecret", clientSecret).putExtra("AMSEnvironment", "stub")
        }
        launch(MainActivity::class.java, intent)
        return this
    }

    fun launch(cls: Class<out Activity>, intent: Intent) {
        // setup() takes the activity through create, start, resume and visible. idle then opens
        // whatever it started.
        controllers += Robolectric.buildActivity(cls, intent).setup()
        idle()
    }

    /** Serves the main looper (and so network callbacks) and opens the activities the app started. */
    fun idle() {
        // Queued main-looper work runs first, so activities it starts are recorded before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            // nextStartedActivity hands out each intent once. The loop ends when none remain,
            // counting those started by activities opened here.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            // an intent for another app (mail, dialer, share sheet, browser) is handed off, not opened
            val component = next.component
            // A null component is an implicit intent, which is always treated as leaving the app.
            if (component == null || component.packageName != RuntimeEnvironment.getApplication().packageName) { handedOff += next; continue }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(component.className) as Class<out Activity>
            controllers += Robolectric.buildActivity(cls, next).setup()
            // Idles after each opening so intents that activity starts join this same loop.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Real time passes (for I/O threads) while the main looper serves what falls due, until [done] or [millis]. */
    fun runUntil(millis: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        // Wall-clock time, because I/O threads run in real time, not on the looper's clock.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each round moves looper time 20 ms and real time at least 20 ms, so timers posted by
            // the app do not run ahead of network replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            idle()
            if (done()) return true
            Thread.sleep(20)
        }
        // One last check at the deadline counts a condition met during the final sleep.
        return done()
    }

    fun <T : Activity> waitFor(cls: Class<T>, millis: Long = 15_000): T {
        // On failure the message names the activity actually in front.
        check(runUntil(millis) { cls.isInstance(activity) && !activity.isFinishing }) { "${cls.simpleName} did not open; showing ${activity.javaClass.simpleName}" }
        return cls.cast(activity)!!
    }

    /**
     * Newest first, so each activity is destroyed before the one beneath it. runCatching skips one
     * already past a state.
     */
    fun finishAll() = controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    companion object {
        /** One server per JVM: the app keeps its base url in statics (RemoteDataSource.BASE_URL). */
        val server: StubApiServer by lazy { StubApiServer().also { it.start() } }

        fun pointAtServer() {
            // All three statics holding a base url point at the one server.
            API.BASE_URL = server.baseUrl
            API.ADMIN_BASE_URL = server.baseUrl
            RemoteDataSource.BASE_URL = server.baseUrl
        }

        /** The extras of a push message as Google's service hands them to the app; with no [title], a data-only message. */
        fun pushExtras(title: String?, body: String?) = Bundle().apply {
            putString("google.message_id", "0:1700000000%demo")
            putString("from", "/topics/${RuntimeEnvironment.getApplication().packageName}-android")
            if (title != null) {
                // These keys make it a notification message. With no title they are left out.
                putString("gcm.n.e", "1")
                putString("gcm.notification.title", title)
                putString("gcm.notification.body", body)
            }
        }

        /**
         * Depth-first, a parent before its children, hidden views included.
         */
        fun views(root: View): List<View> =
            listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

        /**
         * Only shown views, and only non-blank texts, in tree order.
         */
        fun texts(root: View): List<String> =
            views(root).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }

        /** The shown view whose text is [text], for a tap as a person would make it. */
        fun viewWithText(root: View, text: String): View =
            views(root).firstOrNull { it.isShown && (it as? TextView)?.text?.toString() == text } ?: error("no view shows \"$text\"")

        fun dump(v: View, indent: String = "", out: StringBuilder = StringBuilder()): StringBuilder {
            // A resource id prints its entry name, else its number. Ids of zero or below print
            // nothing.
            val id = if (v.id > 0) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("#${v.id}") else ""
            val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: (v as? WebView)?.url?.let { " <$it>" } ?: ""
            val vis = when (v.visibility) { View.VISIBLE -> ""; View.INVISIBLE -> " (invisible)"; else -> " (gone)" }
            // For example: Button#ok [0,0-200,96] "OK" (invisible)
            out.append("$indent${v.javaClass.simpleName}$id [${v.left},${v.top}-${v.right},${v.bottom}]$text$vis\n")
            // A gone group's children are skipped, but an invisible group's are still listed.
            if (v is ViewGroup && v.visibility != View.GONE) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ", out)
            return out
        }
    }
}
