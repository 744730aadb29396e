/*
 * Holds an integer status and a list of untyped analytics entries.
 */
package app.fenvodor.android.network.response.settingsResponse

data class AppAnalyticsFeature(
    val data: List<Any>,
    val status: Int
)
