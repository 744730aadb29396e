/*
 * Builds each grid cell from the grid layout but reuses AllAppsAdapter's view holder and diff
 * callback, so binding, the tap that switches apps and matching items by id all work as in the
 * list adapter; only the inflated layout differs.
 */
package app.fenvodor.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.fenvodor.android.R
import app.fenvodor.android.network.response.Data

/**
 * Paged grid cells of the user's apps; rows bind and tap as in AllAppsAdapter.
 */
class AllAppsGridAdapter(
    var context: Context
) : PagingDataAdapter<Data, AllAppsAdapter.AppViewHolder>(AllAppsAdapter.DataDifferentiator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllAppsAdapter.AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.all_apps_grid_background, parent, false)
        return AllAppsAdapter.AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AllAppsAdapter.AppViewHolder, position: Int) {
        // getItem gives null for a placeholder that has not loaded yet, and such a cell is left
        // unbound.
        getItem(position)?.let { holder.bind(it, context) }
    }
}
