/*
 * Describes one support module's name, status and settings; Serializable, and each field has a
 * default.
 */
package app.fenvodor.android.network.response.settingsResponse

import java.io.Serializable

class DataCustomerSupportModules(
    val module: String? = "",
    val module_status: Int? = 0,
    val module_data: ModuleData? = ModuleData()
) : Serializable
