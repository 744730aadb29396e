/*
 * Holds web view display options such as domain, navigation arrows, headers, footer, sidebar, zoom
 * and cookies, all typed as non-null Strings, including the `_bool` fields.
 */
package app.fenvodor.android.network.response.settingsResponse

data class web_view_settings(
        val show_domain: String,
        val show_back_and_forth_arrows: String,
        val show_options_shortcut: String,
        val show_app_header_bool: String,
        val show_web_view_header_bool: String,
        val show_web_view_footer_bool: String,
        val show_web_view_sidebar_bool: String,
        val hide_html_element_by_class: String,
        val hide_html_element_by_id: String,
        val enable_pinch_to_zoom_bool: String,
        val remember_cookies_bool: String
)
