/*
 * Colour holder whose AppData part may be null, while the portal_data string is declared non-null.
 */
package app.fenvodor.android.network.response.settingsResponse

data class ButtonColorObject(
    val app_data: AppData?,
    val portal_data: String
)
