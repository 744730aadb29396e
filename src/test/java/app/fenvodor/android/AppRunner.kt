package app.fenvodor.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.network.API
import app.fenvodor.android.services.CustomFirebaseService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the program as a phone's launcher would: the stand-in API server, then MainActivity with the
 * main client's credentials (or -Dapp.client / -Dapp.secret); keeps the main looper going until
 * HomeActivity (or its error message) shows, prints what the screen shows and saves a PNG (target/screenshots/). Then runs the
 * commands, one per ';', on the top-most window (a shown dialog, bottom sheet or popup menu, else the activity), and
 * prints each intent a command handed to another app:
 *   click ID | tap TEXT | text [ID] WORDS | enter | touch X Y | scroll DY | back | wait SECONDS | dump | shot NAME
 *   | push TITLE | BODY
 *
 *   mvn test -Dtest=AppRunner [-Dapp.demo=true] [-Dapp.push=true] [-Dapp.commands="tap Settings; wait 1; dump"]
 *
 * Not part of the normal test run (excluded in the pom).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    private val app = AppDriver()

    /** The field that `text` last typed into, for `enter`. */
    private var field: EditText? = null

    /** How many of [AppDriver.handedOff] have been printed. */
    private var handedShown = 0

    @Test
    fun run() {
        // Set before start so the launch already sees both flags.
        API.IS_DEMO = System.getProperty("app.demo") == "true"
        if (System.getProperty("app.push") == "true") API.isPushNotificationEnable = 1
        // The demo starts as a launcher giving no credentials would.
        if (API.IS_DEMO) app.start(null, null)
        else app.start(System.getProperty("app.client") ?: AppDriver.server.mainClientId, System.getProperty("app.secret") ?: AppDriver.server.mainClientSecret)
        // until Home (or the demo picker) shows, or the start shows its error message
        app.runUntil(15_000) { app.activity.javaClass.simpleName == "HomeActivity" || (API.IS_DEMO && app.activity.javaClass.simpleName == "AuthActivity")
            || AppDriver.views(app.activity.window.decorView).any { it.id == com.google.android.material.R.id.snackbar_text && it.isShown } }
        // A further 1.5 s lets work that follows the first screen land before it is printed.
        app.runUntil(1_500)
        show("start")
        // Blank commands are dropped, so a trailing ';' or doubled ';' is harmless.
        for (command in (System.getProperty("app.commands") ?: "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $command")
            // At most three words, and the last keeps its spaces. For "text query red shoes", a
            // shown view with id query gets "red shoes"; otherwise the first shown field gets
            // "query red shoes".
            val words = command.split(' ', limit = 3)
            // Taken once, before the command runs, so a window the command opens is used by the
            // next command.
            val root = top()
            // getIdentifier gives 0 for an unknown name. A shown view with the id is preferred
            // over a hidden one that may come first in the tree.
            fun shownById(name: String): View? = app.activity.resources.getIdentifier(name, "id", app.activity.packageName).takeIf { it != 0 }
                ?.let { id -> AppDriver.views(root).firstOrNull { it.id == id && it.isShown } ?: root.findViewById(id) }
            // Throws when the window shows no EditText.
            fun shownField(v: View) = AppDriver.views(v).filterIsInstance<EditText>().first { it.isShown }
            // tap sends a touch at the text's centre, so whichever view a finger would hit gets
            // it. click calls performClick on the id's view directly. enter sends the field's IME
            // action, or DONE when it sets none.
            when (words[0]) {
                "click" -> (shownById(words[1]) ?: error("no view with id ${words[1]}")).performClick()
                "tap" -> Rect().let { check(AppDriver.viewWithText(root, command.substringAfter(' ')).getGlobalVisibleRect(it)) { "\"${command.substringAfter(' ')}\" is off the screen" }; touch(root, it.exactCenterX(), it.exactCenterY()) }
                "text" -> {
                    val byId = if (words.size == 3) shownById(words[1]) else null
                    field = shownField(byId ?: root).apply { requestFocus(); setText(if (byId != null) words[2] else command.substringAfter(' ')) }
                }
                "enter" -> (field ?: shownField(root)).let { it.onEditorAction((it.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { a -> a != 0 } ?: EditorInfo.IME_ACTION_DONE) }
                "touch" -> touch(root, words[1].toFloat(), words[2].toFloat())
                "scroll" -> when (val list = AppDriver.views(root).first { it.isShown && it.canScrollVertically(words[1].toInt()) }) {
                    is RecyclerView -> list.scrollBy(0, words[1].toInt())
                    is AbsListView -> list.scrollListBy(words[1].toInt())
                    else -> list.scrollBy(0, words[1].toInt())
                }
                "back" -> if (root == app.activity.window.decorView) (app.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                    else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) root.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
                "wait" -> app.runUntil((words[1].toDouble() * 1000).toLong())
                "dump" -> print(AppDriver.dump(root))
                "shot" -> shot(words[1])
                "push" -> push(command.substringAfter(' ').substringBefore('|').trim(), command.substringAfter('|', "").trim())
                else -> error("unknown command ${words[0]}: use click ID, tap TEXT, text [ID] WORDS, enter, touch X Y, scroll DY, back, wait S, dump, shot NAME, push TITLE | BODY")
            }
            // Half a second after each command lets its requests and started activities be served
            // before the next command.
            app.runUntil(500)
            // Each hand-off is printed once, in the order it was made.
            while (handedShown < app.handedOff.size) println("handed off: ${describe(app.handedOff[handedShown++])}")
        }
        show("end")
        app.finishAll()
    }

    /** An intent for another app: its action, data, package and text extras; for a chooser, the intent it wraps. */
    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.getStringExtra("android.provider.extra.APP_PACKAGE"),
        intent.getStringExtra(Intent.EXTRA_TEXT)?.let { "\"$it\"" }, intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { "[${describe(it)}]" }).joinToString(" ")

    /** The root of the top-most shown window: a dialog, bottom sheet or popup menu over the activity, else the activity's. */
    private fun top(): View {
        // Reads the window manager's private list of window roots by reflection, taking the list
        // order as the stacking order, last on top.
        val global = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) }
        // Roots of other activities are left out, so a window behind the front activity is never
        // chosen.
        val otherActivities = app.controllers.map { it.get().window.decorView } - app.activity.window.decorView
        @Suppress("UNCHECKED_CAST")
        return (global as List<View>).lastOrNull { it.isShown && it !in otherActivities } ?: app.activity.window.decorView
    }

    /** A finger's tap at ([x], [y]) of the window whose root is [root]: down, then up at the same point. */
    private fun touch(root: View, x: Float, y: Float) {
        // Down and up share one time and point: a tap with no movement, so it is not taken as a
        // drag or a long press.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Each event is recycled after its dispatch.
            MotionEvent.obtain(time, time, action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }.let { root.dispatchTouchEvent(it); it.recycle() }
    }

    /** Hands a notification message to CustomFirebaseService as Google's push service does, then prints the notifications shown. */
    private fun push(title: String, body: String) {
        // A fresh service each call. The list printed is every notification still posted, earlier
        // pushes included.
        Robolectric.setupService(CustomFirebaseService::class.java).onMessageReceived(RemoteMessage(AppDriver.pushExtras(title, body)))
        for (shown in shadowOf(app.activity.getSystemService(NotificationManager::class.java)).allNotifications)
            println("notification: \"${shown.extras.getCharSequence(Notification.EXTRA_TITLE)}\" \"${shown.extras.getCharSequence(Notification.EXTRA_TEXT)}\"")
    }

    private fun show(name: String) {
        println("== ${app.activity.javaClass.simpleName} shows:")
        print(AppDriver.dump(top()))
        shot(name)
    }

    private fun shot(name: String) {
        val root = top()
        // Sized to the root's laid-out size. A root not yet laid out (width or height 0) makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. A later shot of the same name overwrites
        // the file.
        val file = File("target/screenshots/$name.png").also { it.parentFile.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot ${root.width}x${root.height} -> ${file.absolutePath}")
    }
}
