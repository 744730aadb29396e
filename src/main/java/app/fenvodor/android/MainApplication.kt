/*
 * Reads a client ID and secret saved in private shared preferences when the process starts, then
 * starts push notifications if API.isOneSignalEnable is set. initFirebaseCrash is not called here,
 * so whoever calls it should do so after onCreate so that client_Id holds the stored value.
 */
package app.fenvodor.android

import android.content.SharedPreferences
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.network.API
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal

open class MainApplication : MultiDexApplication() {
    lateinit var prefs: SharedPreferences

    var client_Id = ""
    var client_secret = ""
    var version: String = "1.0.0"

    override fun onCreate() {
        super.onCreate()
        prefs = applicationContext.getSharedPreferences("MY_NEW_PREFERENCES", MODE_PRIVATE)
        // A missing key yields the empty default, so client_Id stays "" until an ID has been
        // saved.
        client_Id = prefs.getString("AMS_CLIENT_ID", "").toString()
        client_secret = prefs.getString("AMS_CLIENT_SECRET", "").toString()
        initOneSignal()

        MultiDex.install(this)
    }

    fun initFirebaseCrash() {
        if (API.isFirebaseCrashEnable) {
            try {
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
                // Tags crash reports with the client ID and version, and the ID tag is empty when
                // none is stored.
                FirebaseCrashlytics.getInstance().setCustomKey("id", client_Id)
                FirebaseCrashlytics.getInstance().setCustomKey("version ", version)
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
        }
    }

    private fun initOneSignal() {
        if (API.isOneSignalEnable) {
            // Both setup steps share one try, so a failure in initWithContext also skips setAppId
            // and is passed to showException.
            try {
                OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

                OneSignal.initWithContext(this)
                OneSignal.setAppId(API.ONESIGNAL_APP_ID)
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
        }
    }
}
