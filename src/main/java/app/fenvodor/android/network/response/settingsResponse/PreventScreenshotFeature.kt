/*
 * Carries a status code and an untyped data list whose elements callers must cast.
 */
package app.fenvodor.android.network.response.settingsResponse

data class PreventScreenshotFeature(
    val data: List<Any>,
    val status: Int
)
