/*
 * Pairs a status code with nullable multisite data, which callers must null-check.
 */
package app.fenvodor.android.network.response.settingsResponse

data class MultisiteSupportFeature(
    val data: MultiListData?,
    val status: Int
)
