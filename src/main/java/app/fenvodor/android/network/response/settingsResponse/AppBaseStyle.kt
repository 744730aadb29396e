/*
 * Groups the button and header colour objects with the header font name.
 */
package app.fenvodor.android.network.response.settingsResponse

/**
 * The button text colour reuses the bottom menu background colour type.
 */
data class AppBaseStyle(
    val button_color_object: ButtonColorObject,
    val button_text_color_object: BottomMenuBgColourObject,
    val header_font_name: String,
    val header_primary_color_object: HeaderPrimaryColorObject,
    val header_secondary_color_object: HeaderSecondaryColorObject
)
