/*
 * Holds one item's settings as an immutable data class; equality, hashing and copy compare all
 * eighteen constructor properties.
 */
package app.fenvodor.android.network.response.settingsResponse

data class CustomCmsItems(
    val status: Int,
    val is_default: Int,
    val item_position: Int,
    val item_name: String,
    val item_type: String,
    val item_icon: String,
    val item_icon_type: String,
    val slug: Any,
    val rest_base: Any,
    val post_type: Any,
    val item_title: String,
    val individual_selected_item_id: Any,
    val web_view_url: String,
    val web_view_settings: Any,
    val selected_item_name: Any,
    val selected_ids: Any,
    val last_item: String,
    val is_tree: Any
)
