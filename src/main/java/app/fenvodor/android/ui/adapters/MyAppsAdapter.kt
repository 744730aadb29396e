/*
 * Supplies a RecyclerView with one row per entry of itemList, each inflated from the
 * multi_site_background layout. onBindViewHolder only reads the entry at the position and sets
 * nothing on the row, so every row shows the layout as inflated.
 */
package app.fenvodor.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.R
import app.fenvodor.android.network.response.settingsResponse.MultisiteConnectedStores

class MyAppsAdapter(
    var itemList: List<Any>,
    var context: Context,
    private var onItemClicked: (MultisiteConnectedStores) -> Unit

) : RecyclerView.Adapter<MyAppsAdapter.CustomViewHolder>() {



    //get item count
    override fun getItemCount(): Int {
        return itemList.size
    }


    //create view holder to inflate the item xml
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // Passing parent with attachToRoot false lets the parent's layout params apply to the row,
        // while the RecyclerView attaches the view itself.
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.multi_site_background, parent, false)
        return CustomViewHolder(view)
    }

    //bind the view holder
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val item = itemList[position]
    }


    /**
     * The holder keeps only the inflated view and looks up no child views.
     */
    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
