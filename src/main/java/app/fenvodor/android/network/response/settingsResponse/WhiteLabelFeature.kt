/*
 * Pairs an untyped list of data items with an integer status.
 */
package app.fenvodor.android.network.response.settingsResponse

data class WhiteLabelFeature(
    val data: List<Any>,
    val status: Int
)
