/*
 * Holds an integer status and an optional list of support modules.
 */
package app.fenvodor.android.network.response.settingsResponse

import java.util.ArrayList

data class CustomerSupportModules(
    val data: ArrayList<DataCustomerSupportModules>? = null,
    val status: Int? = 0
)
