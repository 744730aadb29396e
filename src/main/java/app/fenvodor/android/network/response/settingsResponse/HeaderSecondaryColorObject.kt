/*
 * Same shape as HeaderPrimaryColorObject: an AppData object and a portal string.
 */
package app.fenvodor.android.network.response.settingsResponse

data class HeaderSecondaryColorObject(
    val app_data: AppData,
    val portal_data: String
)
