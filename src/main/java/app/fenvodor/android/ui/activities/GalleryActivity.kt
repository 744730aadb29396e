/*
 * Shows the images from APIData's shared imageList in a full-screen ViewPager2, with one indicator
 * dot per image, a close button and pinch zoom. onCreate builds the adapter, the page callback and
 * the dots. onResume jumps once to the page passed in "viewPosition". Each page change repaints
 * the dots. The adapter's swipe-close callback closes the screen through the same path as the
 * close button.
 */
package app.fenvodor.android.ui.activities

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2

import app.fenvodor.android.R
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.network.APIData
import app.fenvodor.android.ui.adapters.GalleryRecyclerAdapter
import app.fenvodor.android.ui.interfaces.GalleryInterface

import kotlin.math.max
import kotlin.math.min

class GalleryActivity :AppCompatActivity(), GalleryInterface{
    var mDotsText: List<TextView> = ArrayList()
    /**
     * The adapter, the number of dots and the dot-repaint loop all use this one list, so dot i
     * always matches page i.
     */
    val imageList=APIData.getInstance().imageList
    lateinit var viewPagerImage:ViewPager2
    private lateinit var closeImageView:ImageView
    var position=-1
    private lateinit var scaleGestureDetector : ScaleGestureDetector
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery)
        // A value of -1 means no starting page was asked for.
        position = intent.getIntExtra("viewPosition",-1)


        scaleGestureDetector = ScaleGestureDetector(this, ScaleListener())
        viewPagerImage=findViewById(R.id.imageViewPager)

      var   galleryImageAdapter = GalleryRecyclerAdapter(imageList,this,this){
            Log.e("Clicked","true")
        }
        viewPagerImage.adapter=galleryImageAdapter
        closeImageView = findViewById<ImageView>(R.id.imageCross)
        closeImageView.setOnClickListener {
            ActivityCompat.finishAfterTransition(this)
        }
        llPagerDots= findViewById(R.id.pager_dots)

        llPagerDots=findViewById(R.id.pager_dots)
        viewPagerImage.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            // Every dot is reset to unselected and then the current one is marked. For example,
            // with 3 images and page 1 selected, dots 0 and 2 show unselected and dot 1 shows
            // selected. This needs ivArrayDotsPager to hold one entry per image.
            override fun onPageSelected(currentPosition: Int) {
                super.onPageSelected(currentPosition)
                for(j in 0 until imageList.size) {
                    ivArrayDotsPager!!.get(j).setImageResource(R.drawable.page_indicator_unselected)
                }
                ivArrayDotsPager!!.get(currentPosition).setImageResource(R.drawable.page_indicator_selected)


            }
        })
        setupPagerIndidcatorDots()
        Log.e("ValueOfPosition",position.toString())
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume so the jump happens once the adapter is attached; position is then
        // cleared, so a later resume keeps the page the user swiped to.
        if(position!=-1) {

            viewPagerImage.setCurrentItem(position)
            position = -1
        }
    }

    /**
     * Clicking the close button here reuses its finishAfterTransition handler.
     */
    override fun onSwipeCloseDetected() {

    closeImageView.performClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPagerImage.unregisterOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
        })
    }

    /**
     * The indicator dots, indexed by page number and filled by setupPagerIndidcatorDots.
     */
    private lateinit var ivArrayDotsPager: MutableList<ImageView>
    private var mDotsCount = 0
    private var llPagerDots: LinearLayout? = null

    private fun setupPagerIndidcatorDots() {
        // one indicator dot per image
        ivArrayDotsPager = ArrayList(imageList.size)
        for (i in 0 until imageList.size) {
            ivArrayDotsPager.add(i, ImageView(this))
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // These margins are in pixels, not dp, so the gap between dots looks smaller on denser
            // screens.
            params.setMargins(7, 0, 7, 0)
            ivArrayDotsPager[i]!!.layoutParams = params
            ivArrayDotsPager[i]!!.setImageResource(R.drawable.page_indicator_unselected)
            // Tapping dot i moves the pager to page i, and onPageSelected then repaints the dots.
            ivArrayDotsPager[i]!!.setOnClickListener { v ->
                AMSUtils.showLogs("Clicked in Gallery")
                viewPagerImage.currentItem=i
                v.alpha = 1.0f
            }
            llPagerDots!!.addView(ivArrayDotsPager[i])
            // Moves the dot row above its siblings so the pager does not cover it.
            llPagerDots!!.bringToFront()
        }


    }
    /**
     * The zoom keeps building across gestures because it is never reset.
     */
    private var scaleFactor = 1.0f

    /**
     * Only touches that no child view handled reach here; returning true consumes them.
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Let the ScaleGestureDetector inspect all events.
        scaleGestureDetector.onTouchEvent(motionEvent)
        return true
    }
    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
            // The current event's ratio is multiplied in and the result is clamped to the range
            // 0.1 to 10. For example, 9.0 × 1.5 = 13.5, which becomes 10.0.
            scaleFactor *= scaleGestureDetector.scaleFactor

            // Don't let the object get too small or too large.
            scaleFactor = max(0.1f, min(scaleFactor, 10.0f))
            // The whole pager is scaled, not just the visible image.
            viewPagerImage!!.scaleX = scaleFactor
            viewPagerImage!!.scaleY = scaleFactor
            return true
        }
    }



}
