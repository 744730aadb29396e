/*
 * Sets up the launch screen: it first applies settings passed in the launch intent, then inflates
 * the main layout and adds a SplashFragment to the container. appetize runs before setContentView
 * and before the fragment is added, so any API endpoints and flags it changes are already set when
 * the splash fragment is created.
 */
package app.fenvodor.android

import android.os.Bundle
import androidx.constraintlayout.widget.Group
import app.fenvodor.android.base.BaseActivity
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.network.API
import app.fenvodor.android.ui.fragments.SplashFragment

class MainActivity : BaseActivity() {
    lateinit var group: Group
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appetize()
        setContentView(R.layout.activity_main)
        group = findViewById(R.id.images_group)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container, SplashFragment())
        fragmentTransaction.commit()
    }

    // Applies client credentials and environment passed in via intent extras
    private fun appetize() {
        try {
            // When any of the three extras is missing, `!!` throws and the empty catch swallows
            // it, so a plain launch leaves every setting unchanged.
            val id: String = intent.getStringExtra("AmsClientID")!!
            val secret = intent.getStringExtra("AmsClientSecret")!!
            val env = intent.getStringExtra("AMSEnvironment")!!
            // An empty ID or secret skips the whole block, including the environment.
            if (id.isNotEmpty() && secret.isNotEmpty()) {
                AMSUtils.changeAppSettings(id, secret, this)
                API.AMS_ENVIRONMENT = env
                API.APPETIZE_BUILD = true

                // An env value other than the four below still sets AMS_ENVIRONMENT and
                // APPETIZE_BUILD but keeps BASE_URL and ADMIN_BASE_URL at their earlier values.
                when (env) {
                    "dev" -> {
                        API.BASE_URL = "https://dev.custom.api.platform.example/api/"
                        API.ADMIN_BASE_URL = "https://dev.admin.platform.example/api/"
                    }
                    "live" -> {
                        API.BASE_URL = "https://custom.api.platform.example/api/"
                        API.ADMIN_BASE_URL = "https://admin.platform.example/api/"
                    }
                    "stage" -> {
                        API.BASE_URL = "https://stage.custom.api.platform.example/api/"
                        API.ADMIN_BASE_URL = "https://stage.admin.platform.example/api/"
                    }
                    "test" -> {
                        API.BASE_URL = "https://test.custom.api.platform.example/api/"
                        API.ADMIN_BASE_URL = "https://test.admin.platform.example/api/"
                    }
                }
            }
        } catch (exception: Exception) {
        }
    }
}
