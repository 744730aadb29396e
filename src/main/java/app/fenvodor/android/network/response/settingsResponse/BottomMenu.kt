/*
 * Bottom menu settings, made of the menu's item list and its style.
 */
package app.fenvodor.android.network.response.settingsResponse

data class BottomMenu(
    val bottom_menu_items: List<BottomMenuItem>,
    val bottom_menu_style: BottomMenuStyle
)
