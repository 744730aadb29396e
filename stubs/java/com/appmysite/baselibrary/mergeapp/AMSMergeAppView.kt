// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.mergeapp

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.appmysite.baselibrary.model.AMSMergeAppModel
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener
import com.appmysite.baselibrary.utils.AMSViewUtils

/**
 * A title bar (BACK by default) over one row per store: its flag or icon, app name, country and
 * site, each as the store's show* flags say. Taps go to the AMSMergeAppListener.
 */
class AMSMergeAppView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), AMSMergeApp {
    private var listener: AMSMergeAppListener? = null
    private val titleBar = AMSTitleBar(context)
    private val rows = LinearLayout(context)

    init {
        setBackgroundColor(Color.WHITE)
        val page = LinearLayout(context)
        page.orientation = LinearLayout.VERTICAL
        titleBar.setTitleBarListener(object : AMSTitleBarListener {
            override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
                listener?.onLeftButtonClick(leftButton)
            }
        })
        page.addView(titleBar)
        rows.orientation = LinearLayout.VERTICAL
        val scroll = ScrollView(context)
        scroll.addView(rows)
        page.addView(scroll, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(page)
    }

    override fun setTitleHeading(heading: String) = titleBar.setTitleBarHeading(heading)

    override fun setLeftButton(leftButton: AMSTitleBar.LeftButtonType) = titleBar.setLeftButton(leftButton)

    override fun setMergeAppListener(listener: AMSMergeAppListener) {
        this.listener = listener
    }

    override fun createMergeApp(stores: MutableList<AMSMergeAppModel>) {
        rows.removeAllViews()
        val pad = AMSViewUtils.dp(context, 16f)
        stores.forEach { store ->
            val row = LinearLayout(context)
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(pad, pad / 2, pad, pad / 2)
            var image: ImageView? = null
            if ((store.showCountryFlag == 1 || store.showAppIcon == 1) && !store.imageUrl.isNullOrEmpty()) {
                image = ImageView(context)
                AMSViewUtils.loadIcon(image, store.imageUrl)
                val size = AMSViewUtils.dp(context, 40f)
                row.addView(image, LinearLayout.LayoutParams(size, size))
            }
            val texts = LinearLayout(context)
            texts.orientation = LinearLayout.VERTICAL
            texts.setPadding(pad, 0, 0, 0)
            line(texts, store.appName, store.showAppName, 17f, 0xFF212121.toInt())
            line(texts, store.countryName, store.showCountryName, 14f, Color.DKGRAY)
            line(texts, store.siteUrl, store.showSiteUrl, 13f, Color.GRAY)
            if (texts.childCount == 0 && image == null) line(texts, store.appName, 1, 17f, 0xFF212121.toInt())
            row.addView(texts)
            row.setOnClickListener { listener?.onItemClick(store) }
            rows.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private fun line(parent: LinearLayout, text: String?, show: Int, size: Float, color: Int) {
        if (show != 1 || text.isNullOrEmpty()) return
        parent.addView(TextView(context).apply {
            this.text = text
            textSize = size
            setTextColor(color)
        })
    }
}
