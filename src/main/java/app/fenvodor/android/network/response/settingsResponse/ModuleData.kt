/*
 * Holds a module's ids, keys, URL and script, nullable, defaulting to empty strings.
 */
package app.fenvodor.android.network.response.settingsResponse

import java.io.Serializable

/**
 * Serializable because DataCustomerSupportModules embeds it; only module_licence_id can be
 * reassigned.
 */
class ModuleData(
    val module_app_id: String? = "",
    val module_client_id: String? = "",
    val module_url: String? = "",
    var module_licence_id: String? = "",
    val module_group_id: String? = "",
    val module_account_key: String? = "",
    val module_script: String? = "",
    val show_chat_on_all_screen: Any? = "",
    val android_app_id: String? = "",
    val android_api_key: String? = "",
) : Serializable
