/*
 * Gathers view helpers for fragments and activities, and draws the header gradient from saved
 * settings. The gradient path starts in createTopColor, which reads the settingsData JSON through
 * CMSSharePreferences and parses it with Gson. setGradient then turns hex strings, alphas and
 * percent locations into Compose colours and 0–1 offsets, and setGradientType picks a linear or
 * radial brush. Both brush helpers replace the ComposeView's content with a Box filled by that
 * brush. Keyboard hiding, snackbars, activity restart and double-click detection stand apart and
 * share no state.
 */
package app.fenvodor.android.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.ComposeView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import app.fenvodor.android.base.customViews.LinearGradient
import app.fenvodor.android.base.customViews.RadialGradient
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse
import kotlin.math.roundToInt

object ViewUtils {
    fun Fragment.showSnackBar(text: String, length: Int = Snackbar.LENGTH_SHORT) {
        // Does nothing while the fragment has no view, for example after onDestroyView.
        view?.let { v ->
            Snackbar.make(v, text, length).show()
        }
    }

    fun Fragment.showLogs(tag: String, text: String) {
        Log.e(tag, text)
    }

    fun <A : Activity> Activity.startNewActivity(activity: Class<A>) {
        Intent(this, activity).also {
            // NEW_TASK together with CLEAR_TASK empties the current task, so the started activity
            // becomes its only one and Back does not return here.
            it.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            startActivity(it)
        }
    }

    fun setWindowFlag(bits: Int, on: Boolean, activity: Activity) {
        val win: Window = activity.window
        val winParams: WindowManager.LayoutParams = win.attributes
        // Sets or clears only the given bits. For example, flags 0b0110 with bits 0b0010 and on
        // false gives 0b0100.
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // Reassigning the attributes makes the window apply the changed flags.
        win.attributes = winParams
    }

    fun setRadialGradient(view: ComposeView, colors: List<Color>, offset: List<Float>) {
        view.setContent {
            val gradient = RadialGradient(
                colors,
                offset,
                TileMode.Clamp
            )
            val modifier = Modifier.background(gradient)
            Box(modifier = modifier)
        }
    }

    fun setLinearGradient(
        view: ComposeView,
        angle: Float,
        colors: List<Color>,
        offset: List<Float>
    ) {
        view.setContent {
            val gradient = LinearGradient(
                colors = colors.toList(),
                offset = offset.toList(),
                tileMode = TileMode.Clamp,
                angle = angle,
                useCenter = true,
            )
            val modifier = Modifier.background(gradient)
            Box(modifier = modifier)
        }
    }

    /**
     * Needs settingsData saved with colours, angle and type present; otherwise a `!!` throws
     * NullPointerException.
     */
    @SuppressLint("SuspiciousIndentation")
    fun createTopColor(view: ComposeView, context: Context) {
        //get json data from sharedPref
        val settingsJson = CMSSharePreferences.getStringSharedPreferences("settingsData", context)
        //convert json string in object
        val data = Gson().fromJson(settingsJson, SettingsResponse::class.java)
        //create array list for color, location,alpha
        val listColor = arrayListOf<String>()
        val listLocation = arrayListOf<String>()
        val listAlpha = arrayListOf<Float>()
        //get color data from array list
        val themeData = data?.appearance?.base_style?.header_primary_color_object?.app_data?.colors
        //get location data from array list
        val location = arrayListOf<String>()
        val locateData = data?.appearance?.base_style?.header_primary_color_object?.app_data?.locations
            // A colour object without locations gets evenly spread stops below; createTopColor
            // assumes settingsData was saved beforehand.
            locateData?.let { location.addAll(it) }
        //add data in array list
        for(i in 0 until themeData?.size!!){
            if(themeData.size>i){
                listColor.add(themeData[i].hex)
                listAlpha.add(themeData[i].alpha)
            }
            // Colours beyond the number of locations get evenly spread stops, so the location
            // list is as long as the colour list.
            if(location.size>i){
                // Strips the percent sign, so "25%" becomes "25"; setGradient later divides it by
                // 100.
                val loc = location[i].replace("%","")
                listLocation.add(loc)
            } else {
                // Three colours with no locations give 0.0, 50.0 and 100.0. With a single colour,
                // maxOf keeps the divisor at 1, so the stop is 0.0 instead of NaN from 0/0.
                listLocation.add((100f * i / maxOf(themeData.size - 1, 1)).toString())
            }
        }
        //pass arguments
        val angle = data?.appearance?.base_style?.header_primary_color_object?.app_data?.angle?.toFloat()!!
        val type = data?.appearance?.base_style?.header_primary_color_object?.app_data?.type!!
        setGradient(
            view = view,
            angle = angle,
            color = listColor,
            location = listLocation,
            type = type,
            alphaList = listAlpha
        )
    }

    fun setGradient(
        view: ComposeView,
        angle: Float,
        color: List<String>,
        location: List<String>,
        type: String,
        alphaList: List<Float>
    ) {
        val newList =  arrayListOf<Color>()
        val newLocationList = arrayListOf<Float>()
            // alphaList and location are read at the same index as color, so both must be at least
            // as long as it.
            for (it in 0 until color.size) {
                // Scales alpha from 0–1 to 0–255. For example, 0.5 gives 127.5, which rounds to
                // 128.
                val alpha = (alphaList[it] * 255.0f).roundToInt()
                newList.add(
                    Color(
                        ColorUtils.setAlphaComponent(
                            android.graphics.Color.parseColor(
                                color[it]
                            ), alpha
                        )
                    )
                )
                // Turns percent into a fraction, so "25" becomes 0.25.
                newLocationList.add((location[it].toFloat()) / 100)
            }
        setGradientType(view, angle, type, newList.toList(), newLocationList.toList())
    }

    fun setGradientType(
        view: ComposeView,
        angle: Float,
        type: String,
        colors: List<Color>,
        offset: List<Float>
    ) {
        // Any type other than "linear" or "circle" leaves the view's content unchanged.
        if (type == "linear") setLinearGradient(view, angle, colors, offset) else if (type == "circle") setRadialGradient(
            view,
            colors,
            offset
        )
    }

    private fun Context.hideKeyboard(view: View) {
        val inputMethodManager: InputMethodManager =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun Fragment.hideKeyboard() {
        // Does nothing when the fragment has no view or is not attached to an activity.
        view?.let { activity?.hideKeyboard(it) }
    }

    /**
     * Fires onDoubleClick when a click comes within 300 ms of the one before it. Since
     * lastClickTime moves on every click, clicks at 1000, 1200 and 1400 ms fire twice, at 1200 and
     * 1400.
     */
    abstract class DoubleClickListener() : View.OnClickListener {
        /**
         * Time of the previous click in milliseconds. It stays 0 until the first click, so that
         * click never counts as a double click.
         */
        var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime < 300) {
                onDoubleClick(v)
            }
            lastClickTime = clickTime
        }

        abstract fun onDoubleClick(v: View?)
    }
}
