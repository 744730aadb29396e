// Stand-in for the PhotoView library (a zoomable image view), written from the app's use of it.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

/** An image view that zooms with two fingers (1x to 4x), pans when zoomed, and double tap resets. */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageView(context, attrs, defStyle) {
    private var zoom = 1f
    private val zoomMatrix = Matrix()
    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Zoom stays within 1x to 4x in this stub, while PhotoView's default maximum scale is
            // 3x.
            val factor = (zoom * detector.scaleFactor).coerceIn(1f, 4f) / zoom
            zoom *= factor
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            if (zoom == 1f) zoomMatrix.reset()
            invalidate()
            return true
        }
    })
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            if (zoom == 1f) return false
            zoomMatrix.postTranslate(-dx, -dy)
            invalidate()
            return true
        }

        // Double tap always resets to 1x here, while PhotoView steps to its medium scale, then its
        // maximum, then back to its minimum.
        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoom = 1f
            zoomMatrix.reset()
            invalidate()
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaler.onTouchEvent(event)
        gestures.onTouchEvent(event)
        if (zoom > 1f) parent?.requestDisallowInterceptTouchEvent(true)
        return true
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        canvas.save()
        canvas.concat(zoomMatrix)
        super.onDraw(canvas)
        canvas.restore()
    }
}
