/*
 * Holds bottom menu styling from the settings response: each colour is a ButtonColorObject, plus
 * an Int bottom_menu_show_text setting.
 */
package app.fenvodor.android.network.response.settingsResponse

/**
 * Only the two text colour fields are nullable; the other colour fields are declared non-null.
 */
data class BottomMenuStyle(
    val bottom_menu_bg_colour_object: ButtonColorObject,
    val bottom_menu_border_colour_object: ButtonColorObject,
    val bottom_menu_icon_colour_object: ButtonColorObject,
    val bottom_menu_selected_icon_colour_object: ButtonColorObject,
    val bottom_menu_selected_text_colour_object: ButtonColorObject?,
    val bottom_menu_show_text: Int,
    val bottom_menu_text_colour_object: ButtonColorObject?
)
