/*
 * Groups style, bottom menu and business details objects with date, time, timezone, language and
 * title strings.
 */
package app.fenvodor.android.network.response.settingsResponse

data class General(
    val app_base_style: AppBaseStyle,
    val app_bottom_menu: AppBottomMenu,
    val app_business_details: AppBusinessDetails,
    val date_format: String,
    val language: String,
    val time_format: String,
    val timezone: String,
    val title: String
)
