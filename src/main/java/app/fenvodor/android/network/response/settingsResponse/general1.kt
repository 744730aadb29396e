/*
 * Holds a title and a terms-and-conditions page URL; either one may be null.
 */
package app.fenvodor.android.network.response.settingsResponse

data class general1(
    val title: String?,
    val website_terms_conditions_page_url: String?
)
