// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.custompages

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.appmysite.baselibrary.custompages.AMSCustomPagesValue.CustomPagesType
import com.appmysite.baselibrary.custompages.AMSCustomPagesValue.PageTextAlign
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener
import com.appmysite.baselibrary.utils.AMSColorUtils
import com.appmysite.baselibrary.utils.AMSViewUtils
import com.bumptech.glide.Glide

/**
 * A page or post: a title bar (BACK by default) over its blocks in order, pulled to refresh.
 * Button and gallery taps go to the AMSCustomPageListener.
 */
class AMSCustomPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val titleBar = AMSTitleBar(context)
    private val blocks = LinearLayout(context)
    private var listener: AMSCustomPageListener? = null
    private var adapter: AMSCustomPageAdapter? = null
    private val margin = AMSViewUtils.dp(context, 16f)

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        titleBar.setTitleBarListener(object : AMSTitleBarListener {
            override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
                listener?.onLeftButtonClick(leftButton)
            }
        })
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val refresh = SwipeRefreshLayout(context)
        refresh.setOnRefreshListener {
            refresh.isRefreshing = false
            listener?.onRefreshButtonClick()
        }
        val scroll = ScrollView(context)
        blocks.orientation = VERTICAL
        blocks.setPadding(0, margin / 2, 0, margin)
        scroll.addView(blocks)
        refresh.addView(scroll)
        addView(refresh, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun setLeftButton(leftButton: AMSTitleBar.LeftButtonType) = titleBar.setLeftButton(leftButton)

    fun setPageListener(listener: AMSCustomPageListener) {
        this.listener = listener
    }

    fun setViewAdapter(adapter: AMSCustomPageAdapter) {
        this.adapter = adapter
    }

    /** Shows the adapter's blocks, replacing any shown before. */
    fun createPageView() {
        blocks.removeAllViews()
        adapter?.items?.values?.forEach { item ->
            val view = block(item) ?: return@forEach
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            if (item.itemType != CustomPagesType.FEATURE_IMAGE) params.setMargins(margin, margin / 2, margin, margin / 2)
            blocks.addView(view, params)
        }
    }

    private fun block(item: AMSCustomPagesValue): View? = when (item.itemType) {
        CustomPagesType.TITLE -> {
            item.textValue?.takeIf { it.isNotEmpty() }?.let { titleBar.setTitleBarHeading(it) }
            null
        }
        CustomPagesType.HEADING -> text(item.textValue, 22f, item.textAlign).apply { setTypeface(typeface, Typeface.BOLD) }
        CustomPagesType.DATE -> text(item.textValue, 13f, item.textAlign).apply { setTextColor(Color.GRAY) }
        CustomPagesType.TEXT -> text(Html.fromHtml(item.textValue.orEmpty(), Html.FROM_HTML_MODE_COMPACT), 16f, item.textAlign)
            .apply { movementMethod = LinkMovementMethod.getInstance() }
        CustomPagesType.CODE -> text(item.textValue, 14f, null).apply {
            typeface = Typeface.MONOSPACE
            setBackgroundColor(0xFFF0F0F0.toInt())
            setPadding(margin / 2, margin / 2, margin / 2, margin / 2)
        }
        CustomPagesType.BUTTON -> text(item.textValue, 16f, PageTextAlign.CENTER).apply {
            background = AMSViewUtils.drawableOf(item.buttonColor ?: AMSColorUtils.buttonBack, Color.DKGRAY)
            setTextColor(AMSViewUtils.colorOf(item.textColor ?: AMSColorUtils.buttonText, Color.WHITE))
            setPadding(margin, margin * 3 / 4, margin, margin * 3 / 4)
            setOnClickListener { listener?.onButtonClick(item) }
        }
        CustomPagesType.GALLERY -> gallery(item)
        CustomPagesType.IMAGE, CustomPagesType.FEATURE_IMAGE -> RatioImageView(context, ratio(item.aspectRatio)).apply {
            item.imageLink?.let { Glide.with(context).load(it).into(this) }
        }
        CustomPagesType.SPACER -> Space(context).apply { minimumHeight = height(item.heightValue, 0f) }
        CustomPagesType.SEPARATOR -> View(context).apply {
            minimumHeight = height(item.heightValue, 1f)
            setBackgroundColor(AMSViewUtils.colorOf(item.color, Color.LTGRAY))
        }
        null -> null
    }

    private fun text(value: CharSequence?, size: Float, align: PageTextAlign?) = TextView(context).apply {
        text = value
        setTextColor(0xFF212121.toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        gravity = when (align) {
            PageTextAlign.CENTER -> Gravity.CENTER_HORIZONTAL
            PageTextAlign.RIGHT -> Gravity.END
            else -> Gravity.START
        }
    }

    /** Rows of `column` images (2 by default); a tap reports the list and the tapped image. */
    private fun gallery(item: AMSCustomPagesValue): View {
        val images = item.imageList.orEmpty()
        val columns = item.column?.takeIf { it > 0 } ?: 2
        val ratio = ratio(item.aspectRatio).takeIf { it > 0f } ?: 1f
        val grid = LinearLayout(context)
        grid.orientation = VERTICAL
        val gap = AMSViewUtils.dp(context, 2f)
        images.chunked(columns).forEachIndexed { rowIndex, rowImages ->
            val row = LinearLayout(context)
            for (column in 0 until columns) {
                val index = rowIndex * columns + column
                val cell = if (column < rowImages.size) RatioImageView(context, ratio).apply {
                    transitionName = "sharedTransition"
                    Glide.with(context).load(images[index]).into(this)
                    setOnClickListener { listener?.onGalleyItemClick(images, index, this) }
                } else Space(context)
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { setMargins(gap, gap, gap, gap) })
            }
            grid.addView(row)
        }
        return grid
    }

    /** Height over width of "W:H", "W/H" or "WxH"; one number is taken as width over height; 0 if none. */
    private fun ratio(value: String?): Float {
        val n = Regex("[0-9.]+").findAll(value ?: return 0f).mapNotNull { it.value.toFloatOrNull() }.toList()
        return when {
            n.size >= 2 && n[0] > 0f -> n[1] / n[0]
            n.size == 1 && n[0] > 0f -> 1f / n[0]
            else -> 0f
        }
    }

    private fun height(value: String?, fallback: Float): Int =
        AMSViewUtils.dp(context, value?.let { Regex("[0-9.]+").find(it)?.value?.toFloatOrNull() } ?: fallback)

    /** An image as wide as its cell and `ratio` times as high (its own shape when ratio is 0). */
    private class RatioImageView(context: Context, private val ratio: Float) : ImageView(context) {
        init {
            if (ratio > 0f) scaleType = ScaleType.CENTER_CROP else adjustViewBounds = true
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            if (ratio <= 0f) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val width = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(width, (width * ratio).toInt())
        }
    }
}
