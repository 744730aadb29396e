/*
 * Registers a customer and then fetches auth cookies. The tokens and cookie values are saved to
 * NewSharedPreference, and the screen is left in a way chosen by flags stored there.
 * observeRegisterCustomer starts the register request and observes its response. On that response
 * it calls observeUserDetails("profile") and observeAuthCookies, whose success handler stores the
 * cookies and picks the navigation path. Every observer is bound to viewLifecycleOwner, so these
 * methods need a live fragment view. Several handlers dereference mprogress and progress with !!,
 * so both must be assigned before any response arrives. The file also has helpers for screen size
 * and for turning a gradient angle into start and end points.
 */
package app.fenvodor.android.Mvvm.views.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.os.Vibrator
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.fenvodor.android.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerAuthCookiesResponse
import app.fenvodor.android.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerRegisterResponse
import app.fenvodor.android.Mvvm.utils.Constants
import app.fenvodor.android.Mvvm.utils.NewSharedPreference
import app.fenvodor.android.Mvvm.utils.Progress
import app.fenvodor.android.Mvvm.viewmodel.CustomerAuthCookiesViewModel
import app.fenvodor.android.Mvvm.viewmodel.CustomerRegisterViewModel
import app.fenvodor.android.Mvvm.views.activity.MainActivity.NewMainActivity
import app.fenvodor.android.R
import app.fenvodor.android.Utils.Const

class CustomerSigninFragment : Fragment(), View.OnClickListener {


    companion object {
        /**
         * Creates the fragment with no arguments, so every field starts from its declared default.
         */
        fun newInstance(): Fragment {
            return CustomerSigninFragment()
        }
    }

    /**
     * Sent to the register call as a string, so the default 0 goes out as "0".
     */
    private var SIGNUP_TYPE = 0
    private lateinit var viewModelCookies: CustomerAuthCookiesViewModel
    private lateinit var viewModelSignUp: CustomerRegisterViewModel
    private var SOCIAL_ID:String=""
    private var mprogress: Progress? = null
    /**
     * Compared with String?.equals below, so a null location matches neither "cart" nor "account"
     * and falls through to the "bottom" check.
     */
    private var location: String? = null
    /**
     * Every navigation branch in the cookie handler hides this bar with GONE after it runs.
     */
    private var progress: ProgressBar? = null


private fun observeAuthCookies() {
    // The fetch is started before the observers are attached, so a response can arrive before the
    // observers are registered. Each call also adds another pair of observers bound to the
    // fragment's view lifecycle.
    viewModelCookies.fetchCookies("auth-cookies")
    // An error only hides the dialog; no cookies are stored and no navigation happens.
    viewModelCookies.defaultError.observe(viewLifecycleOwner, Observer<Boolean?> {
        mprogress!!.hide()
    })
    viewModelCookies.cookiesResponse.observe(
        viewLifecycleOwner,
        Observer<CustomerAuthCookiesResponse> {
            // Any? toString turns a null field into the text "null", so a missing display_name or
            // cookie value is stored as that string rather than skipped.
            mprogress!!.hide()
            NewSharedPreference.getInstance().putString(Constants.profileName,it.display_name.toString())
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the response lands; the short vibration runs before any navigation.
            val vibs = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibs.vibrate(80)
            NewSharedPreference.getInstance()
                .putString(Const.expiration, it.expiration.toString())
            NewSharedPreference.getInstance()
                .putString(Const.cookie_hash, it.cookie_hash.toString())
            NewSharedPreference.getInstance().putString(
                Const.wordpress_logged_in_,
                it.wordpress_logged_in_.toString()
            )
            NewSharedPreference.getInstance()
                .putString(Const.wordpress_, it.wordpress_.toString())

            // Routing checks in a fixed order, and the first match wins: the "from" key, then
            // location, then the "bottom" flag, then a default.
            if (NewSharedPreference.getInstance().getString("from") == "profile") {
                try {
                    NewSharedPreference.getInstance().putString("isBottom", "0")
                    // Sets isBottom to "0" and pops the back stack. When no fragment has the tag
                    // "OpenBlog", fragment!! throws NullPointerException, and the inner catch
                    // swallows it. Any other exception in this block goes to onBackFragment().
                    val fragmentManager: FragmentManager = parentFragmentManager
                    fragmentManager.popBackStack()
                    val transaction = fragmentManager.beginTransaction()
                    val fragment: Fragment? = fragmentManager.findFragmentByTag("OpenBlog")
                    try {
                        transaction.remove(fragment!!)
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                    onBackFragment()
                }
                progress!!.visibility = View.GONE
            } else if (NewSharedPreference.getInstance().getString("from") == "cart") {
                try {
                    NewSharedPreference.getInstance().putString("isBottom", "0")
                    val fragmentManager: FragmentManager = parentFragmentManager
                    fragmentManager.popBackStack()
                    val transaction = fragmentManager.beginTransaction()
                    val fragment: Fragment? = fragmentManager.findFragmentByTag("OpenBlog")
                    try {
                        NewSharedPreference.getInstance().putString(Constants.profileName,it.display_name.toString())
                        transaction.remove(fragment!!)
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                    onBackFragment()
                }
                progress!!.visibility = View.GONE
            } else {
                // The "cart" and "account" branches are identical. If isBottom is "1" they call
                // onBackFragment(). Otherwise they clear Constants.location and finish the host
                // activity, and the catch path does the same clear and finish.
                if (location.equals("cart")) {
                    try {
                        if (NewSharedPreference.getInstance().getString("isBottom") == "1") {
                            onBackFragment()
                        } else {
                            NewSharedPreference.getInstance().putString(Constants.location, "")
                            (context as Activity).finish()
                        }
                    } catch (e: Exception) {
                        NewSharedPreference.getInstance()
                            .putString(Constants.location, "")
                        (context as Activity).finish()
                    }
                    progress!!.visibility = View.GONE
                } else if (location.equals("account")) {
                    try {
                        if (NewSharedPreference.getInstance().getString("isBottom") == "1") {
                            onBackFragment()
                        } else {
                            NewSharedPreference.getInstance().putString(Constants.location, "")
                            (context as Activity).finish()
                        }
                    } catch (e: Exception) {
                        NewSharedPreference.getInstance()
                            .putString(Constants.location, "")
                        (context as Activity).finish()
                    }
                    progress!!.visibility = View.GONE
                } else if (NewSharedPreference.getInstance().getString("bottom").equals("bottom")) {
                    try {
                        if (NewSharedPreference.getInstance().getString("isBottom") == "1") {
                            onBackFragment()
                        } else if (NewSharedPreference.getInstance()
                                .getString("isBottom") == "5"
                        ) {
                            val fragmentManager: FragmentManager =
                                parentFragmentManager
                            fragmentManager.popBackStack()
                        } else {
                            NewSharedPreference.getInstance().putString("bottom", "")
                            (context as Activity).finish()
                        }
                    } catch (e: Exception) {
                        NewSharedPreference.getInstance().putString("bottom", "")
                        (context as Activity).finish()
                    }
                    progress!!.visibility = View.GONE
                } else {
                    try {
                        if (NewSharedPreference.getInstance().getString("isBottom") == "1") {
                            onBackFragment()
                        } else {
                            startActivity(
                                Intent(
                                    activity,
                                    NewMainActivity::class.java
                                )
                            )
                            (context as Activity).finish()
                        }
                    } catch (e: Exception) {
                        startActivity(
                            Intent(
                                activity,
                                NewMainActivity::class.java
                            )
                        )
                        (context as Activity).finish()
                    }
                    progress!!.visibility = View.GONE
                }
            }
        })

}

private fun observeRegisterCustomer(email: String, password: String) {

        // Arguments are positional: password goes second, email fourth, then the signup type as
        // text, then SOCIAL_ID. The remaining slots are sent as empty strings.
        viewModelSignUp._customerRegister("", password, "", email, SIGNUP_TYPE.toString(), "",SOCIAL_ID.toString(),"")

        viewModelSignUp.customerRegisterResponse.observe(viewLifecycleOwner,
            Observer<CustomerRegisterResponse?> {

            })


        // Hides the dialog on any non-null value, including false.
        viewModelSignUp.defaultLoadError.observe(viewLifecycleOwner,Observer<Boolean?>{
            if(it!=null)
            {
                mprogress!!.hide()
            }
         })
                 viewModelSignUp.loading.observe(viewLifecycleOwner, Observer<Boolean?> {
            if (it!=null)
            {
                it.equals(false)
            }
        })

        // Each call to observeRegisterCustomer adds another set of observers on the same LiveData.
        viewModelSignUp.customerRegisterResponse.observe(
            viewLifecycleOwner,
            Observer<CustomerRegisterResponse> {
                try {
                    // A non-empty token_type counts as success. It marks the login session and
                    // guest flags true, sets IS_PORTAL to false, and saves both tokens.
                    if (it.token_type.toString() != "") {
                        NewSharedPreference.getInstance().putBoolean(Constants.LOGIN_SESSION, true)
                        NewSharedPreference.getInstance().putBoolean(Constants.IS_GUEST, true)
                        NewSharedPreference.getInstance()
                            .putBoolean(Constants.IS_PORTAL, false)
                        NewSharedPreference.getInstance()
                            .putString(Const.REFRESH_TOKEN, it.refresh_token.toString())
                        NewSharedPreference.getInstance()
                            .putString(Const.ACCESS_TOKEN, it.access_token.toString())
                    } else {
                        // An empty token_type shows the server message. If that fails, for example
                        // because requireActivity throws, it falls back to the generic invalid
                        // string. If both fail, nothing is shown.
                        try {
                            Toast.makeText(
                                requireActivity(), it.message.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                            mprogress!!.hide()
                        } catch (e: Exception) {
                            try {
                                Toast.makeText(
                                    requireActivity(), getString(R.string.invalid),
                                    Toast.LENGTH_SHORT
                                ).show()
                                mprogress!!.hide()
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // Both follow-up requests run whichever branch was taken, so the cookie fetch
                    // and its navigation also run after a response with an empty token_type.
                    observeUserDetails("profile")
                    observeAuthCookies()
                } catch (e: Exception) {
                    // Reached when any step above throws, for example through the !! on mprogress.
                    // It logs the exception and shows the response's error text instead.
                    Log.e("Testaw",e.toString())
                    mprogress!!.hide()
                    Toast.makeText(
                        requireActivity(),
                        it.error.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Fills a fresh DisplayMetrics from the activity's default display and returns its height in
     * pixels; getScreenWidth below does the same for the width.
     */
    fun getScreenHeight(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun getScreenWidth(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * Builds a radial gradient between two fixed colors; in a radial GradientDrawable the first
     * color sits at the center.
     */
    private fun radialGradientDrawable(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.colors = intArrayOf(Color.parseColor("#020024"), Color.parseColor("#090979"))
        drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        return drawable
    }

    // Direction point for an angle given in degrees
    fun pointForAngle(angle: Float): PointF {
        val radians = angle * Math.PI / 180.0
        val cosValue = Math.cos(radians).toFloat()
        val sinValue = Math.sin(radians).toFloat()
        var x = 1.0f
        val y: Float
        // The dominant axis picks which coordinate is pinned to ±1. The other coordinate comes
        // from tan, or from its reciprocal when sin dominates, so it stays within [-1, 1].
        if (Math.abs(cosValue) > Math.abs(sinValue)) {
            if (!(cosValue > 0.0f)) {
                x = -1.0f
            }
            y = (x * Math.tan(radians)).toFloat()
        } else {
            var sign = 1.0f
            if (!(sinValue > 0.0f)) {
                sign = -1.0f
            }
            // Multiplying by the sign keeps x on the same side as the angle. For 135°, sin > 0 and
            // 1 / tan = -1, which gives (-1, 1).
            x = (sign / Math.tan(radians)).toFloat()
            y = sign
        }
        return PointF(x, y)
    }

    fun gradientPointsForAngle(_angle: Float): String {
        // The angle is turned into 360 − (angle + 90) degrees before the direction is taken. For
        // an input of 0 that is 270°: sin is −1, so y = −1 and x is near 0. The end point maps to
        // (0.5, 1) and the start point to (0.5, 0).
        val normalized = pointForAngle((360.0 - (_angle + 90.0)).toFloat())
        val startPoint = transformToGradientSpace(oppositePoint(normalized))
        val endPoint = transformToGradientSpace(normalized)
        // The result is the two PointF string forms joined with no separator, start first.
        return startPoint.toString() + endPoint
    }

    fun oppositePoint(_point: PointF): PointF {
        // Mirrors the point through the origin, so the start point is always the end point
        // reflected across the gradient's center.
        return PointF(-_point.x, -_point.y)
    }

    // Maps a point from [-1, 1] space to [0, 1] gradient space with the y axis flipped
    fun transformToGradientSpace(_point: PointF): PointF {
        // Example: (1, 0.577) becomes x = 2 × 0.5 = 1.0 and y = 1 − 1.577 × 0.5 ≈ 0.211.
        return PointF(((_point.x + 1) * 0.5).toFloat(), (1.0 - (_point.y + 1) * 0.5).toFloat())
    }


}
