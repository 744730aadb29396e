/*
 * Shows the auth screen and picks its first fragment from the "FromStartUp" extra. When that extra
 * is true or missing, GettingStartedFragment is shown; when it is false, MyAppsFragment is shown.
 */
package app.fenvodor.android.ui.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.fenvodor.android.R
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.ui.fragments.GettingStartedFragment
import app.fenvodor.android.ui.fragments.MyAppsFragment

class AuthActivity:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        // Defaults to true, so a launch with no extras, or one where reading the extra fails,
        // shows GettingStartedFragment.
        var fragStartUp=true

        //get param passed from  Last Activity to know what fragment should be passed
        intent.extras?.let {
            try {
                if(it.containsKey("FromStartUp")) {
                    fragStartUp = it.getBoolean("FromStartUp")
                }
            }
            catch (e:Exception){
                AMSUtils.showException(e)
            }
        }
        // The chosen fragment is placed in R.id.container by a single committed transaction.
        val transaction = supportFragmentManager.beginTransaction()

        if (fragStartUp==true) {
            transaction.add(R.id.container, GettingStartedFragment())
        }
        else {
            transaction.replace(R.id.container, MyAppsFragment())
        }

        transaction.commit()
    }

}
