// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.appmysite.baselibrary.model.AMSColorItem
import com.appmysite.baselibrary.model.AMSColorModel
import com.bumptech.glide.Glide
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/** Image loading, and the colour and size helpers the views share. */
object AMSViewUtils {
    enum class ColorType { NORMAL, LINEAR, CIRCLE }

    /** Loads the image at url into imageView in the background. */
    fun setImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** An icon from url, or a grey dot when there is none or it cannot be loaded. */
    @JvmStatic
    fun loadIcon(imageView: ImageView, url: String?) {
        val dot = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.LTGRAY) }
        if (url.isNullOrBlank()) imageView.setImageDrawable(dot)
        else Glide.with(imageView.context).load(url).placeholder(dot).error(dot).into(imageView)
    }

    @JvmStatic
    fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()

    /** The item's colour with its alpha (0..1); fallback when the hex is missing or invalid. */
    @JvmStatic
    fun colorOf(item: AMSColorItem?, fallback: Int): Int {
        var hex = item?.hex?.trim()?.removePrefix("#") ?: return fallback
        if (hex.length == 3) hex = hex.map { "$it$it" }.joinToString("")
        val color = try { Color.parseColor("#$hex") } catch (e: IllegalArgumentException) { return fallback }
        val alpha = item.alpha ?: return color
        return (color and 0xFFFFFF) or ((alpha.coerceIn(0f, 1f) * 255).toInt() shl 24)
    }

    /** The model's first colour. */
    @JvmStatic
    fun colorOf(model: AMSColorModel?, fallback: Int): Int = colorOf(model?.colorList?.firstOrNull(), fallback)

    /** The model as a background: one colour, or a linear or circular gradient over the view. */
    @JvmStatic
    fun drawableOf(model: AMSColorModel?, fallback: Int): Drawable {
        val items = model?.colorList.orEmpty()
        if (model == null || model.colorType == ColorType.NORMAL || items.size < 2) {
            return ColorDrawable(colorOf(model, fallback))
        }
        return GradientModelDrawable(model, IntArray(items.size) { colorOf(items[it], fallback) }, stops(items))
    }

    /** The stop positions ("40%" gives 0.4), or null (evenly spread) when any is missing. */
    private fun stops(items: List<AMSColorItem>): FloatArray? {
        val stops = items.map { it.location?.trim()?.removeSuffix("%")?.toFloatOrNull() ?: return null }
        return FloatArray(stops.size) { stops[it] / 100f }
    }

    /** A plain list row: the text at the start, padded, in the given colour. */
    @JvmStatic
    fun rowText(context: Context, text: CharSequence?, color: Int): TextView = TextView(context).apply {
        this.text = text
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        gravity = Gravity.CENTER_VERTICAL
        val pad = dp(context, 16f)
        setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4)
    }

    private class GradientModelDrawable(
        private val model: AMSColorModel,
        private val colors: IntArray,
        private val positions: FloatArray?
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onBoundsChange(bounds: Rect) {
            val cx = bounds.exactCenterX()
            val cy = bounds.exactCenterY()
            paint.shader = if (model.colorType == ColorType.CIRCLE) {
                RadialGradient(cx, cy, maxOf(hypot(bounds.width() / 2f, bounds.height() / 2f), 1f),
                    colors, positions, Shader.TileMode.CLAMP)
            } else {
                // 0 degrees runs bottom to top, 90 left to right
                val rad = Math.toRadians(model.colorAngle.toDouble())
                val dx = sin(rad).toFloat()
                val dy = -cos(rad).toFloat()
                val half = abs(bounds.width() / 2f * dx) + abs(bounds.height() / 2f * dy)
                LinearGradient(cx - dx * half, cy - dy * half, cx + dx * half, cy + dy * half,
                    colors, positions, Shader.TileMode.CLAMP)
            }
        }

        override fun draw(canvas: Canvas) = canvas.drawRect(bounds, paint)
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
