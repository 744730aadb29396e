package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

/**
 * One of the user's apps in the admin API's list. technology is a code that
 * AMSUtils.getTechString turns into text; the client id and secret switch the app to it.
 */
data class Data(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("app_name")
    var appName: String? = null,

    @SerializedName("app_icon")
    var appIcon: String? = null,

    @SerializedName("technology")
    var technology: Int? = null,

    @SerializedName("client_id")
    var clientId: String? = null,

    @SerializedName("client_secret")
    var clientSecret: String? = null
)
