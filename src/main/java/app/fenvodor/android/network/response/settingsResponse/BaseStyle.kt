/*
 * Base visual style, made of button and header color objects plus the header font name.
 */
package app.fenvodor.android.network.response.settingsResponse

/**
 * All four color properties share the ButtonColorObject type, header colors included, so a change
 * to that type affects each of them.
 */
data class BaseStyle(
    val button_color_object: ButtonColorObject,
    val button_text_color_object: ButtonColorObject,
    val header_font_name: String,
    val header_primary_color_object: ButtonColorObject,
    val header_secondary_color_object: ButtonColorObject
)
