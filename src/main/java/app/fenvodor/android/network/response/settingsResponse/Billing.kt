/*
 * Billing settings holding the subscription add-on data.
 */
package app.fenvodor.android.network.response.settingsResponse

data class Billing(
    val subscription_add_ons: SubscriptionAddOns
)
