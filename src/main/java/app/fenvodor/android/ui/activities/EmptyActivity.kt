/*
 * Acts as a splash screen: it plays the Lottie animation once, then opens HomeActivity and closes
 * itself. The animation's end is the only thing that moves the app on, so the activity stays on
 * screen for exactly one run of the animation.
 */
package app.fenvodor.android.ui.activities

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.fenvodor.android.R

import com.airbnb.lottie.LottieAnimationView

class EmptyActivity : AppCompatActivity() {

    private lateinit var animView: LottieAnimationView
    private lateinit var txtInit: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        animView = findViewById(R.id.animation_view)
        txtInit = findViewById(R.id.txt_initializing)

        // With no repeats the animation runs only once, which makes onAnimationEnd fire and move
        // the app on.
        animView.repeatCount = 0;

        animView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // The "initializing" text is hidden just before HomeActivity is started.
            override fun onAnimationEnd(animation: Animator) {
                txtInit.visibility = View.INVISIBLE
                endActivity()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })

        animView.playAnimation()
    }

    private fun endActivity() {
        var intent: Intent = Intent(this@EmptyActivity, HomeActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so pressing back in HomeActivity does
        // not return here.
        finish()

    }

}
