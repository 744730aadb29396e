/*
 * Holds a client id string and an Int multisite addon status from the settings response.
 */
package app.fenvodor.android.network.response.settingsResponse

data class Clients(
    val client_id: String,
    val multisite_addon_status: Int
)
