/*
 * Carries the optional list of web view ads from the android settings.
 */
package app.fenvodor.android.network.response.settingsResponse

data class Android(
    val web_view_ads: List<WebViewAds>?
)
