/*
 * Stores, reads and deletes string values in one private preferences file named
 * CMS_SHARED_PREFERENCES. Every method opens that file from the given Context, so any Context of
 * the app sees the same data.
 */
package app.fenvodor.android.base.utils

import android.content.Context
import android.content.SharedPreferences

object CMSSharePreferences {

    fun saveStringSharedPreferences(value: String, key: String, context: Context) {
        val sp: SharedPreferences =
            context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sp.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun getStringSharedPreferences(key: String, context: Context): String {
        val sp: SharedPreferences =
            context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        // A missing key returns the string "0" rather than null, so callers cannot tell an absent
        // value from a stored "0".
        return sp.getString(key, "0").toString()
    }

    fun removeSharedPreferences(key: String, context: Context) {
        val sp: SharedPreferences =
            context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        sp.edit().remove(key).apply()
    }

}
