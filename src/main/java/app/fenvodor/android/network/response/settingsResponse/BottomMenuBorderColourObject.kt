/*
 * Pairs an untyped app_data value, which readers must type-check, with a portal_data string.
 */
package app.fenvodor.android.network.response.settingsResponse

data class BottomMenuBorderColourObject(
    val app_data: Any,
    val portal_data: String
)
