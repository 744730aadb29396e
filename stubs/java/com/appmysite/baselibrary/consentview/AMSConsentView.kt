// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.consentview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.appmysite.baselibrary.utils.AMSColorUtils
import com.appmysite.baselibrary.utils.AMSViewUtils

/**
 * A consent form: its title and text (HTML), an Accept button and a Close app link, reported to
 * the AMSConsentListener.
 */
class AMSConsentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {
    private var listener: AMSConsentListener? = null
    private val title = TextView(context)
    private val description = TextView(context)

    init {
        isFillViewport = true
        setBackgroundColor(Color.WHITE)
        val pad = AMSViewUtils.dp(context, 24f)
        val form = LinearLayout(context)
        form.orientation = LinearLayout.VERTICAL
        form.gravity = Gravity.CENTER
        form.setPadding(pad, pad, pad, pad)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.setTextColor(0xFF212121.toInt())
        title.gravity = Gravity.CENTER
        form.addView(title)
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        description.setTextColor(0xFF424242.toInt())
        description.gravity = Gravity.CENTER
        description.movementMethod = LinkMovementMethod.getInstance()
        description.setPadding(0, pad / 2, 0, pad)
        form.addView(description)
        val accept = TextView(context).apply {
            text = "Accept"
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            background = AMSViewUtils.drawableOf(AMSColorUtils.buttonBack, Color.DKGRAY)
            setTextColor(AMSViewUtils.colorOf(AMSColorUtils.buttonText, Color.WHITE))
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener { listener?.onAcceptClicked() }
        }
        form.addView(accept, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val close = TextView(context).apply {
            text = "Close app"
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
            setPadding(pad, pad / 2, pad, pad / 2)
            setOnClickListener { listener?.onCloseClicked() }
        }
        form.addView(close)
        addView(form)
    }

    fun setConsentListener(listener: AMSConsentListener) {
        this.listener = listener
    }

    fun setConsentTitle(text: String) {
        title.text = text
    }

    /** The form's text, which may hold HTML. */
    fun setConsentDescription(text: String) {
        description.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }
}
