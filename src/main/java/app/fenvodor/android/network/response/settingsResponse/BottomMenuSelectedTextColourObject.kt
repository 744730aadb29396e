/*
 * Pairs a typed AppData value with a portal_data string for the selected text colour.
 */
package app.fenvodor.android.network.response.settingsResponse

data class BottomMenuSelectedTextColourObject(
    val app_data: AppData,
    val portal_data: String
)
