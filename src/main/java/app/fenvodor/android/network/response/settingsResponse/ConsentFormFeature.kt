/*
 * Pairs a Data payload with an Int status for the consent form feature.
 */
package app.fenvodor.android.network.response.settingsResponse

data class ConsentFormFeature(
    val data: Data,
    val status: Int
)
