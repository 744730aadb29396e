/*
 * Lists tags as checkbox rows in the same way as the category filter, sharing its row layout. A
 * row starts checked when its tag id is in selectedIds. Tapping the row flips the box and sends
 * the tag and the new checked state to onItemTagClick on the listener set through
 * setFilterListener. Until that listener is set, taps only change the box.
 */
package app.fenvodor.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.R
import app.fenvodor.android.network.response.Tags
import app.fenvodor.android.ui.listener.FilterClickListener

/**
 * selectedIds holds the ids of tags already selected; matching rows start checked.
 */
class PostFilterTagAdapter(private val itemList: List<Tags>, private val selectedIds: java.util.ArrayList<String>, var context: Context) : RecyclerView.Adapter<PostFilterTagAdapter.CustomViewHolder>() {
    private var filterListener: FilterClickListener? = null

    //get item count
    override fun getItemCount(): Int {
        return itemList.size
    }


    //create view holder to inflate the item xml
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.menu_category_filter, parent, false)

        return CustomViewHolder(view)
    }

    //bind the view holder
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val item = itemList[position]
        // A null name leaves whatever text the row view already held.
        if (item.name != null) {
            holder.catName.text = item.name
        }

        // item.id is forced non-null only when there are selected ids to compare against.
        if (selectedIds.isNotEmpty()) {
            holder.checkBoxItem.isChecked = selectedIds.contains(item.id!!)
        }

        // Only the row click toggles the box, keeping the box and the listener report in step.
        holder.checkBoxItem.isClickable = false

        holder.rootMainFilter.setOnClickListener {
            // The new state is sent, so a checked row reports false after the tap.
            holder.checkBoxItem.isChecked = !holder.checkBoxItem.isChecked
            filterListener?.onItemTagClick(item,holder.checkBoxItem.isChecked)
        }

    }

    fun setFilterListener(listener: FilterClickListener) {
        filterListener = listener
    }

    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val catName = view.findViewById<TextView>(R.id.txt_cat_name)!!
        val checkBoxItem = view.findViewById<CheckBox>(R.id.checkBoxItem)!!
        val rootMainFilter = view.findViewById<RelativeLayout>(R.id.rootMainFilter)!!
    }
}
