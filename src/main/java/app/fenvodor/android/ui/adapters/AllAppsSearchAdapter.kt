/*
 * Shows a fixed list of apps with no paging or diffing; the list passed in is kept as it is, and
 * layoutMode picks the layout for every holder.
 */
package app.fenvodor.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.R
import app.fenvodor.android.network.response.Data

/**
 * Search results of the user's apps, as list rows (layoutMode 1) or grid cells (layoutMode 0);
 * rows bind and tap as in AllAppsAdapter.
 */
class AllAppsSearchAdapter(
    private var itemList: MutableList<Data>,
    var context: Context,
    private var layoutMode: Int
) : RecyclerView.Adapter<AllAppsAdapter.AppViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllAppsAdapter.AppViewHolder {
        // Any layoutMode other than 1, not only 0, gets the grid cell; AppViewHolder finds the
        // name view under either layout's id.
        val layout = if (layoutMode == 1) R.layout.apps_list_background else R.layout.all_apps_grid_background
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return AllAppsAdapter.AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AllAppsAdapter.AppViewHolder, position: Int) {
        holder.bind(itemList[position], context)
    }
}
