// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.utils

import android.util.Log

/** Logging helpers. */
object CommonUtils {
    private const val TAG = "AMSLibrary"

    fun showException(e: Exception) {
        Log.e(TAG, e.toString(), e)
    }

    fun showLogs(msg: String) {
        Log.d(TAG, msg)
    }

    fun showLogsError(msg: String) {
        Log.e(TAG, msg)
    }
}
