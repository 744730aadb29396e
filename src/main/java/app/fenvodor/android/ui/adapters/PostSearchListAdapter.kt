/*
 * Binds each saved term to its row text and to a click on the row's gridViewItems view. The list
 * is kept by reference, so changes to it show only after the caller notifies the adapter.
 */
package app.fenvodor.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.databinding.MenuSearchListBinding

/**
 * Rows of saved search terms; a tap hands the term back to search it again.
 */
class PostSearchListAdapter(
    private var itemList: ArrayList<String>,
    var context: Context,
    private var onItemClicked: ((String) -> Unit)
) : RecyclerView.Adapter<PostSearchListAdapter.CustomViewHolder>() {

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val binding = MenuSearchListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // The term is captured at bind time, and each bind replaces the click listener, so a tap
        // always hands back the text the row shows.
        val term = itemList[position]
        holder.binding.txtSearch.text = term
        holder.binding.gridViewItems.setOnClickListener {
            onItemClicked(term)
        }
    }

    class CustomViewHolder(val binding: MenuSearchListBinding) : RecyclerView.ViewHolder(binding.root)
}
