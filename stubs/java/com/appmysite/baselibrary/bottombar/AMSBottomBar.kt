// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.bottombar

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.appmysite.baselibrary.model.AMSBottomBarValue
import com.appmysite.baselibrary.model.AMSColorModel
import com.appmysite.baselibrary.utils.AMSColorUtils
import com.appmysite.baselibrary.utils.AMSViewUtils

/**
 * One item per menu entry (icon, and its text when shown), the default entry selected first,
 * a top border, and taps reported to the AMSBottomEventListener.
 */
class AMSBottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private var listener: AMSBottomEventListener? = null
    private var config: AMSBottomBarValue? = null
    private var backgroundModel: AMSColorModel? = null
    private val itemViews = ArrayList<LinearLayout>()
    private var selected = 0
    private var lastTapId = View.NO_ID
    private var lastTapTime = 0L

    fun setBottomBarEvent(listener: AMSBottomEventListener) {
        this.listener = listener
    }

    fun setBottomMenuConfig(config: AMSBottomBarValue) {
        this.config = config
    }

    fun setBottomBackgroundColor(color: AMSColorModel) {
        backgroundModel = color
    }

    fun createBottomBar() {
        val config = config
        if (config == null || config.bottomMenuList.isEmpty()) {
            listener?.onErrorReceived("The bottom bar has no menu items")
            return
        }
        removeAllViews()
        itemViews.clear()
        orientation = VERTICAL
        background = AMSViewUtils.drawableOf(backgroundModel ?: AMSColorUtils.bottomBack, Color.WHITE)
        val border = View(context)
        border.setBackgroundColor(AMSViewUtils.colorOf(config.borderColor, 0x1F000000))
        addView(border, LayoutParams(LayoutParams.MATCH_PARENT, AMSViewUtils.dp(context, 1f)))
        val row = LinearLayout(context)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val pad = AMSViewUtils.dp(context, 6f)
        config.bottomMenuList.forEachIndexed { index, entry ->
            val item = LinearLayout(context)
            item.id = index
            item.orientation = VERTICAL
            item.gravity = Gravity.CENTER
            item.setPadding(0, pad, 0, pad)
            val icon = ImageView(context)
            AMSViewUtils.loadIcon(icon, entry.imageUrl)
            val size = AMSViewUtils.dp(context, 24f)
            item.addView(icon, LayoutParams(size, size))
            val label = TextView(context)
            label.text = entry.textValue
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            label.gravity = Gravity.CENTER
            label.setSingleLine(true)
            label.visibility = if (config.showText) View.VISIBLE else View.GONE
            item.addView(label)
            item.setOnClickListener { onTap(it) }
            row.addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            itemViews.add(item)
        }
        selected = config.bottomMenuList.indexOfLast { it.isDefault == 1 }.coerceAtLeast(0)
        highlight()
    }

    private fun onTap(view: View) {
        val now = SystemClock.uptimeMillis()
        val double = view.id == lastTapId && now - lastTapTime < 300
        lastTapId = view.id
        lastTapTime = now
        selected = view.id
        highlight()
        listener?.onBottomBarClick(view)
        if (double) listener?.onBottomBarDoubleClick(view)
    }

    private fun highlight() {
        val config = config ?: return
        itemViews.forEachIndexed { index, item ->
            val on = index == selected
            val icon = item.getChildAt(0) as ImageView
            if (config.bottomMenuList[index].isFlatIcon) icon.clearColorFilter()
            else icon.setColorFilter(
                if (on) AMSViewUtils.colorOf(config.imageSelectedColor, Color.BLACK)
                else AMSViewUtils.colorOf(config.imageNormalColor, Color.GRAY),
                PorterDuff.Mode.SRC_IN
            )
            (item.getChildAt(1) as TextView).setTextColor(
                if (on) AMSViewUtils.colorOf(config.textSelectedColor, Color.BLACK)
                else AMSViewUtils.colorOf(config.textNormalColor, Color.GRAY)
            )
            item.isSelected = on
        }
    }
}
