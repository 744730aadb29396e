/*
 * Binds one image per page and sends its touches through a GestureDetector made for that bind, so
 * taps go to onItemClicked and vertical flings go to the GalleryInterface listener. Each bind
 * replaces the image view's touch listener, so a recycled holder reports only the image at its new
 * position.
 */
package app.fenvodor.android.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.databinding.MenuGalleryBinding
import app.fenvodor.android.ui.interfaces.GalleryInterface
import com.appmysite.baselibrary.utils.AMSViewUtils
import kotlin.math.abs

/**
 * Pages of the gallery pager, one image each. A tap reports the image; an up or down fling that is
 * mostly vertical asks the listener to close the gallery.
 */
class GalleryRecyclerAdapter(
    private var imageList: List<String>,
    var context: Context,
    private var listener: GalleryInterface,
    private var onItemClicked: ((String) -> Unit)
) : RecyclerView.Adapter<GalleryRecyclerAdapter.CustomViewHolder>() {

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding = MenuGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val image = imageList[position]
        AMSViewUtils.setImage(context, image, holder.binding.ivImage)
        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // onDown must return true, or the detector drops the gesture and neither the tap nor
            // the fling callback fires.
            override fun onDown(e: MotionEvent): Boolean = true

            // Fires only once the double-tap window has passed without a second tap, so a quick
            // double tap is not reported as a tap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onItemClicked(image)
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (e1 == null) return false
                val dx = e2.x - e1.x
                val dy = e2.y - e1.y
                // Example: dx 40, dy -200 closes the gallery, since 200 > 40 and 200 > 150. dx
                // 200, dy 180 does not, and the method returns false. The distance is in pixels.
                if (abs(dy) > abs(dx) && abs(dy) > SWIPE_DISTANCE) {
                    listener.onSwipeCloseDetected()
                    return true
                }
                return false
            }
        })
        holder.binding.ivImage.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    class CustomViewHolder(val binding: MenuGalleryBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val SWIPE_DISTANCE = 150
    }
}
