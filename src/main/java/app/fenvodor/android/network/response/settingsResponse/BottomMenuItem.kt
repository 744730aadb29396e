/*
 * Describes one menu entry as flat immutable fields: display text and icon settings, position
 * numbers, a status flag and nested WebViewSettings.
 */
package app.fenvodor.android.network.response.settingsResponse

data class BottomMenuItem(
    val id: String,
    val individual_selected_item_id: String,
    val invidual_selected_item_id: String,
    val isCms: Any,
    val is_default: Int,
    val item_icon: String,
    val item_icon_flaticon_color: String,
    val item_icon_newtype: String,
    val item_icon_type: String,
    val item_name: String,
    val item_position: Int,
    val position: Int,
    val item_title: String,
    val item_type: String,
    val post_type: String,
    val rest_base: String,
    val slug: String,
    val status: Int,
    val web_view_settings: WebViewSettings,
    val web_view_url: String
)
