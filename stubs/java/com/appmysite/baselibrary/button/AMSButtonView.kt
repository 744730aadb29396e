// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.appmysite.baselibrary.utils.AMSColorUtils
import com.appmysite.baselibrary.utils.AMSViewUtils

/** A button in the theme's button colours, size and font; the view itself takes the clicks. */
class AMSButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextView(context, attrs, defStyle) {

    init {
        gravity = Gravity.CENTER
        isClickable = true
        isFocusable = true
        val pad = AMSViewUtils.dp(context, 12f)
        setPadding(pad, pad, pad, pad)
    }

    fun createButtonView(text: String) {
        this.text = text
        background = AMSViewUtils.drawableOf(AMSColorUtils.buttonBack, Color.DKGRAY)
        setTextColor(AMSViewUtils.colorOf(AMSColorUtils.buttonText, Color.WHITE))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, AMSColorUtils.buttonSize)
        if (AMSColorUtils.buttonFont != 0) {
            try {
                ResourcesCompat.getFont(context, AMSColorUtils.buttonFont)?.let { typeface = it }
            } catch (e: Exception) {
                // the font cannot be loaded here: keep the default one
            }
        }
    }
}
