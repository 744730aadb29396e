/*
 * Pairs the list of bottom menu items with one shared menu style.
 */
package app.fenvodor.android.network.response.settingsResponse

data class AppBottomMenu(
    val bottom_menu_items: List<BottomMenuItem>,
    val bottom_menu_style: BottomMenuStyle
)
