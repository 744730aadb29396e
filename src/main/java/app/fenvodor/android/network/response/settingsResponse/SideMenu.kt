/*
 * Side menu settings: a menu type string and an optional list of custom entries.
 */
package app.fenvodor.android.network.response.settingsResponse

data class SideMenu(
    val custom_cms_items: List<BottomMenuItem>?,
    val menu_type: String
)
