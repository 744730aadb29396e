/*
 * Pairs a non-null AppData value with a portal_data string for the bottom menu text colour.
 */
package app.fenvodor.android.network.response.settingsResponse

data class BottomMenuTextColourObject(
    val app_data: AppData,
    val portal_data: String
)
