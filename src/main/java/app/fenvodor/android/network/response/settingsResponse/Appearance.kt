/*
 * Groups the appearance settings: base style, bottom and side menus, discussion, reading, customer
 * information and home screen.
 */
package app.fenvodor.android.network.response.settingsResponse

/**
 * home_screen is a plain string; every other property is a nested model.
 */
data class Appearance(
    val base_style: BaseStyle,
    val bottom_menu: BottomMenu,
    val discussion: Discussion,
    val home_screen: String,
    val reading: Reading,
    val side_menu: SideMenu,
    val customer_information: CustomerInformation
)
