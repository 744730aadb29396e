/*
 * Web view ad settings, where each field is a nullable string that defaults to null.
 */
package app.fenvodor.android.network.response.settingsResponse

data class WebViewAds(
    val ad_unit_id:String? = null,
    val ad_position:String? = null,
    val ad_type:String? = null,
    val ad_size:String? = null
)
