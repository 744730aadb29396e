// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.sidemenu

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.appmysite.baselibrary.model.AMSSideMenuItem
import com.appmysite.baselibrary.utils.AMSColorUtils
import com.appmysite.baselibrary.utils.AMSViewUtils

/**
 * The side menu: a header with the app's name and its all-apps, settings and close buttons, the
 * menu items (icon and name), the email, call and share rows once enabled, and the version.
 */
class AMSSideMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), AMSSideMenu {
    private var listener: AMSSideMenuListener? = null
    private val titleColor = AMSViewUtils.colorOf(AMSColorUtils.secondary, Color.BLACK)
    private val title = TextView(context)
    private val allApps = headerButton("\u25A6", "All apps") { listener?.onAppMenuClicked() }
    private val settings = headerButton("\u2699", "Settings") { listener?.onSettingButtonClicked() }
    private val close = headerButton("\u2715", "Close") { listener?.onCloseButtonClicked() }
    private val items = LinearLayout(context)
    private val email = row { listener?.onEmailClicked() }
    private val call = row { listener?.onCallClicked() }
    private val share = row { listener?.onShareClicked() }
    private val versionText = TextView(context)

    override var version: String? = null
        set(value) {
            field = value
            versionText.text = value
        }

    init {
        isClickable = true
        setBackgroundColor(Color.WHITE)
        val page = LinearLayout(context)
        page.orientation = LinearLayout.VERTICAL
        val header = LinearLayout(context)
        header.gravity = Gravity.CENTER_VERTICAL
        header.minimumHeight = AMSViewUtils.dp(context, 56f)
        header.background = AMSViewUtils.drawableOf(AMSColorUtils.titleBack ?: AMSColorUtils.primary, Color.WHITE)
        title.setTextColor(titleColor)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        val pad = AMSViewUtils.dp(context, 16f)
        title.setPadding(pad, 0, pad, 0)
        header.addView(title, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        allApps.visibility = View.GONE
        listOf(allApps, settings, close).forEach { header.addView(it) }
        page.addView(header)

        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        items.orientation = LinearLayout.VERTICAL
        list.addView(items)
        listOf(email, call, share).forEach { it.visibility = View.GONE; list.addView(it) }
        versionText.setTextColor(Color.GRAY)
        versionText.setPadding(pad, pad, pad, pad)
        list.addView(versionText)
        val scroll = ScrollView(context)
        scroll.addView(list)
        page.addView(scroll, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(page)
    }

    private fun headerButton(text: String, description: String, action: () -> Unit) = TextView(context).apply {
        this.text = text
        contentDescription = description
        setTextColor(titleColor)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        val pad = AMSViewUtils.dp(context, 12f)
        setPadding(pad, pad, pad, pad)
        setOnClickListener { action() }
    }

    /** A row of an icon and a name. */
    private fun row(action: () -> Unit) = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(AMSViewUtils.dp(context, 16f), 0, 0, 0)
        val size = AMSViewUtils.dp(context, 24f)
        addView(ImageView(context), LinearLayout.LayoutParams(size, size))
        addView(AMSViewUtils.rowText(context, null, TEXT_COLOR), LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        setOnClickListener { action() }
    }

    private fun fill(row: LinearLayout, name: String?, iconUrl: String?, isFlatIcon: Boolean) {
        val icon = row.getChildAt(0) as ImageView
        AMSViewUtils.loadIcon(icon, iconUrl)
        if (isFlatIcon) icon.clearColorFilter() else icon.setColorFilter(TEXT_COLOR, PorterDuff.Mode.SRC_IN)
        (row.getChildAt(1) as TextView).text = name
        row.visibility = View.VISIBLE
    }

    override fun setAMSSideMenuListener(listener: AMSSideMenuListener) {
        this.listener = listener
    }

    override fun enableAllApps(enable: Boolean) {
        allApps.visibility = if (enable) View.VISIBLE else View.GONE
    }

    override fun enableClose(enable: Boolean) {
        close.visibility = if (enable) View.VISIBLE else View.GONE
    }

    override fun setTitleName(title: String) {
        this.title.text = title
    }

    override fun createMenuItems(items: ArrayList<AMSSideMenuItem>) {
        this.items.removeAllViews()
        items.forEach { item ->
            val row = row { listener?.onItemClicked(item) }
            fill(row, item.itemName, item.itemImageUrl, item.isFlatIcon)
            this.items.addView(row)
        }
    }

    override fun enableEmail(title: String, iconUrl: String, isFlatIcon: Boolean) = fill(email, title, iconUrl, isFlatIcon)

    override fun enableCall(title: String, iconUrl: String, isFlatIcon: Boolean) = fill(call, title, iconUrl, isFlatIcon)

    override fun enableShare(title: String, iconUrl: String, isFlatIcon: Boolean) = fill(share, title, iconUrl, isFlatIcon)

    private companion object {
        const val TEXT_COLOR = 0xFF212121.toInt()
    }
}
