/*
 * Holds email, phone and share-app display settings immutably, each entry carrying icon, icon
 * colour, title and value, with Int enable switches.
 */
package app.fenvodor.android.network.response.settingsResponse

data class CustomerInformation(
    val business_email_icon: String,
    val business_email_iconcolor: String,
    val business_email_title: String,
    val business_email_value: String,
    val business_phone_icon: String,
    val business_phone_iconcolor: String,
    val business_phone_title: String,
    val business_phone_value: Any,
    val enable_business_email_bool: Int,
    val enable_business_phone_bool: Int,
    val enable_customer_information_bool: Int,
    val enable_share_app_bool: Int,
    val share_app_icon: String,
    val share_app_iconcolor: String,
    val share_app_title: String,
    val share_app_value: String
)
