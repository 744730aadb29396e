/*
 * Holds web view display settings: HTML element classes and ids to hide, plus integer flags for
 * the app header, web view header and web view footer.
 */
package app.fenvodor.android.network.response.settingsResponse

data class WebViewSettings(
    val hide_html_element_by_class: String,
    val hide_html_element_by_id: String,
    val show_app_header: Int,
    val show_web_view_footer: Int,
    val show_web_view_header: Int
)
