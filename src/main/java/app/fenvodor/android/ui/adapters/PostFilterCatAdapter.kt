/*
 * Shows categories as checkbox rows for a post filter, with each row's starting checked state
 * taken from selectedIds. A tap anywhere on the row flips the checkbox and passes the category and
 * its new state to the FilterClickListener given through setFilterListener. Taps made before a
 * listener is set still flip the box but are reported to no one. The adapter never changes
 * selectedIds itself.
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
import app.fenvodor.android.network.response.Categories
import app.fenvodor.android.ui.listener.FilterClickListener

/**
 * selectedIds holds the ids of categories already selected; a row starts checked when its id
 * appears in it.
 */
class PostFilterCatAdapter(private val itemList: List<Categories>, private val selectedIds: java.util.ArrayList<String>, var context: Context) : RecyclerView.Adapter<PostFilterCatAdapter.CustomViewHolder>() {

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
        // A category whose name is null shows "123".
        holder.catName.text = "123"
        if (item.name != null) {
            holder.catName.text = item.name
        }

        // When selectedIds is non-empty, item.id must not be null, or the !! throws. When it is
        // empty, the checked state is not set here.
        if (selectedIds.isNotEmpty()) {
            holder.checkBoxItem.isChecked = selectedIds.contains(item.id!!)
        }

        // The checkbox ignores direct clicks, so the row listener below is the only path that
        // toggles it and reports the change.
        holder.checkBoxItem.isClickable = false

        holder.rootMainFilter.setOnClickListener {
            // The state is flipped before it is reported, so the listener gets the new value: an
            // unchecked row reports true after the tap.
            holder.checkBoxItem.isChecked = !holder.checkBoxItem.isChecked
            filterListener?.onItemCatClick(item,holder.checkBoxItem.isChecked)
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
