/*
 * Pairs a typed AppData value with a portal_data string as an immutable data class.
 */
package app.fenvodor.android.network.response.settingsResponse

data class BottomMenuBgColourObject(
    val app_data: AppData,
    val portal_data: String
)
