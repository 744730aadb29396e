/*
 * Holds app-wide mutable fields and small helpers: a connectivity check, logging, widening of hex
 * colour strings, opening links in a Custom Tab and switching client credentials. The fields are
 * shared globals that any caller can read or overwrite.
 */
package app.fenvodor.android.base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.browser.customtabs.CustomTabsIntent

import app.fenvodor.android.network.API

import java.util.HashMap

object AMSUtils {
    var AWSRegularUrl = ""
    var AWSBoldUrl = ""
    var AWSLightUrl = ""
    var currentVisibleUrl = ""
    var currentUrl = HashMap<String, String>()
    var urls = HashMap<Int, String>()
    var outState: Bundle? = null
    val bundles = Bundle()
    var statusBarHeight: Int? = null
    var isConsentVisible = false

    /**
     * Walks every network reported by allNetworkInfo and returns true at the first one in
     * CONNECTED state. An empty array returns false.
     */
    fun isConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfoArr =
            connectivityManager.allNetworkInfo
        var i = 0
        val n = networkInfoArr.size
        while (true) {
            if (i >= n) return false
            if (networkInfoArr[i].state === NetworkInfo.State.CONNECTED) {
                return true
            }
            i++
        }
    }

    /**
     * Both overloads log at error level; the one-argument form uses the tag "CustomApp".
     */
    fun showLogs(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun showLogs(message: String) {
        Log.e("CustomApp", message)
    }

    fun showException(e: Exception) {
        e.printStackTrace()
    }

    /**
     * Only a string of exactly four characters that matches the pattern is rewritten, by doubling
     * each digit, so "#abc" becomes "#aabbcc". Every other string comes back unchanged.
     */
    fun convert3DigToHex(color: String): String {
        var hex = color
        if (hex.length == 4) {
            hex = hex.replace("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])".toRegex(), "#$1$1$2$2$3$3")
        }
        return hex
    }

    fun openLinkInCustomTab(context: Context, url: String) {
        val builder = CustomTabsIntent.Builder()
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }

    /**
     * Sets the API credentials in memory and in shared preferences. It then removes the stored
     * master token, consent data, multi-site and merged app name values, so that none of them
     * carries over to the new client.
     */
    fun changeAppSettings(clientId: String, clientSecret: String, context: Context) {
        API.AMS_CLIENT_ID = clientId
        API.AMS_CLIENT_SECRET = clientSecret
        CMSSharePreferences.saveStringSharedPreferences(clientId, "client_id", context)
        CMSSharePreferences.saveStringSharedPreferences(clientSecret, "client_secret", context)
        CMSSharePreferences.removeSharedPreferences("masterToken", context)
        CMSSharePreferences.removeSharedPreferences("consentData", context)
        CMSSharePreferences.removeSharedPreferences("multiSite", context)
        CMSSharePreferences.removeSharedPreferences("MergeAppName", context)
    }

    /**
     * Maps numeric codes to labels; 1 and any other unlisted value give "Unspecified".
     */
    fun getTechString(value: Int): String {
        return when (value) {
            3 -> "Custom App"
            2 -> "Web to App"
            4 -> "WordPress"
            5 -> "WooCommerce"
            else -> "Unspecified"
        }
    }
}
