package app.fenvodor.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.EditText
import app.fenvodor.android.network.API
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the program as a phone's launcher would: the stand-in API server, then MainActivity with the
 * main client's credentials; keeps the main looper going until HomeActivity shows, prints what the
 * screen shows and saves a PNG (target/screenshots/). Then runs the commands, one per ';':
 *   click ID | tap TEXT | text ID WORDS | back | wait SECONDS | dump | shot NAME
 *
 *   mvn test -Dtest=AppRunner [-Dapp.demo=true] [-Dapp.commands="tap Settings; wait 1; dump"]
 *
 * Not part of the normal test run (excluded in the pom).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    private val app = AppDriver()

    @Test
    fun run() {
        API.IS_DEMO = System.getProperty("app.demo") == "true"
        if (API.IS_DEMO) app.start(null, null) else app.start()
        app.runUntil(15_000) { app.activity.javaClass.simpleName == "HomeActivity" || (API.IS_DEMO && app.activity.javaClass.simpleName == "AuthActivity") }
        app.runUntil(1_500)
        show("start")
        for (command in (System.getProperty("app.commands") ?: "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $command")
            val words = command.split(' ', limit = 3)
            val root = app.activity.window.decorView
            fun byId(): View = root.findViewById(app.activity.resources.getIdentifier(words[1], "id", app.activity.packageName))
                ?: error("no view with id ${words[1]}")
            when (words[0]) {
                "click" -> byId().performClick()
                "tap" -> generateSequence(AppDriver.viewWithText(root, command.substringAfter(' '))) { it.parent as? View }
                    .first { it.isClickable }.performClick()
                "text" -> (byId() as? EditText ?: AppDriver.views(byId()).filterIsInstance<EditText>().first()).setText(words[2])
                "back" -> (app.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                "wait" -> app.runUntil((words[1].toDouble() * 1000).toLong())
                "dump" -> print(AppDriver.dump(root))
                "shot" -> shot(words[1])
                else -> error("unknown command ${words[0]}: use click ID, tap TEXT, text ID WORDS, back, wait S, dump, shot NAME")
            }
            app.runUntil(500)
        }
        show("end")
        app.finishAll()
    }

    private fun show(name: String) {
        println("== ${app.activity.javaClass.simpleName} shows:")
        print(AppDriver.dump(app.activity.window.decorView))
        shot(name)
    }

    private fun shot(name: String) {
        val root = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png").also { it.parentFile.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot ${root.width}x${root.height} -> ${file.absolutePath}")
    }
}
