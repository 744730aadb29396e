/*
 * Models the app settings payload, with each property name used as its own JSON key except
 * general1, which @SerializedName binds to the "general" key; the last three fields have defaults.
 */
package app.fenvodor.android.network.response.settingsResponse

import com.google.gson.annotations.SerializedName

data class SettingsResponse(
    val _id: String,
    val app_id: Int,
    val appearance: Appearance,
    val aws_directory: AwsDirectory,
    val aws_url: String,
    val billing: Billing,
    val client_id: Int,
    val created_at: String,
    val web_view_settings: web_view_settings,
    @SerializedName("general")
    val general1: general1?,
    val service: Int,
    val service_type: Int,
    val updated_at: String,
    val user_id: Int,
    var cms_settings:String? =null,
    var post_settings: PostSettings? = PostSettings(),
    var app_monetization: AppMonetization? = null
)
