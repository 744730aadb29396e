/*
 * Holds the two lists of a multisite payload: clients and connected stores.
 */
package app.fenvodor.android.network.response.settingsResponse

data class MultiListData(
    val clients: List<Clients>,
    val multisite_connected_stores: List<MultisiteConnectedStores>
)
