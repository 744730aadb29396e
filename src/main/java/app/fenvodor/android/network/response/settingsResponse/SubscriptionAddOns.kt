/*
 * Groups seven add-on feature objects into one subscription record, one per property; no field is
 * nullable or has a default.
 */
package app.fenvodor.android.network.response.settingsResponse

data class SubscriptionAddOns(
    val app_analytics_feature: AppAnalyticsFeature,
    val consent_form_feature: ConsentFormFeature,
    val customer_support_modules: CustomerSupportModules,
    val language_support_feature: LanguageSupportFeature,
    val multisite_support_feature: MultisiteSupportFeature,
    val prevent_screenshot_feature: PreventScreenshotFeature,
    val white_label_feature: WhiteLabelFeature
)
