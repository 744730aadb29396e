/*
 * Pairs an AppData object with a portal value kept as plain text.
 */
package app.fenvodor.android.network.response.settingsResponse

data class HeaderPrimaryColorObject(
    val app_data: AppData,
    val portal_data: String
)
