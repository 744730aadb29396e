/*
 * Shows a fixed list of posts in a RecyclerView, as a grid or a list, and reports a tap on a post
 * to the caller through onItemClicked. The adapter keeps the ArrayList it was given and reads it
 * on every bind, so the caller and clear() work on that same list. Each bind fills a holder with
 * the post's HTML title, its image from source_file and its updated_at date rewritten for display.
 * A failed date parse goes to AMSUtils.showException instead of being thrown.
 */
package app.fenvodor.android.ui.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.R
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.network.response.GetAllPagesResponseList
import app.fenvodor.android.network.response.GetAllPostsResponseItem
import app.fenvodor.android.ui.listener.FilterClickListener
import com.appmysite.baselibrary.utils.AMSViewUtils
import java.text.SimpleDateFormat
import java.util.Date

class PostListrecyclerAdapter(
    private var itemList: ArrayList<GetAllPostsResponseItem>,
    var context: Context,
    var isGrid: Boolean,
    private var onItemClicked: ((GetAllPostsResponseItem) -> Unit)
) :
    RecyclerView.Adapter<PostListrecyclerAdapter.CustomViewHolder>() {

    private var filterListener: FilterClickListener? = null


    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * viewType is not used: the layout depends only on isGrid when each holder is created, so
     * holders that already exist keep their layout if isGrid changes later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        lateinit var viewHolder: CustomViewHolder
        // Inflate the grid or list layout depending on isGrid

        if (isGrid) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.menu_post_grid, parent, false)
            viewHolder =
                CustomViewHolder(
                    view
                )
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.menu_post_list, parent, false)
            viewHolder =
                CustomViewHolder(
                    view
                )
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item: GetAllPostsResponseItem = itemList[position]
        // The listener is set again on every bind, so a recycled holder reports the post now at
        // its position and not the one it showed before.
        holder.gridViewItems.setOnClickListener {
            // passing this param in the onclick is basically notifying the caller
            // that an item is clicked
            onItemClicked(item)
        }

        // With a null title the holder keeps whatever text it showed on an earlier bind.
        if (item.title != null) {
            holder.postDescView.text = Html.fromHtml(item.title, Html.FROM_HTML_MODE_COMPACT)
        }

        val imagePath = item.source_file
        // An item without source_file loads an empty path, which leaves the image empty.
        AMSViewUtils.setImage(context, imagePath ?: "", holder.postImageView)

        try {
            var strDate = item.updated_at
            // A null or empty updated_at is shown as it is; otherwise the timestamp is parsed and
            // rewritten as day, short month name and year, followed by a space.
            if (item.updated_at.isNullOrEmpty().not()) {
                val date = item.updated_at
                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                // The pattern letter Z reads numeric offsets such as +0000, so a literal Z is
                // replaced first; a string that still does not match makes parse throw, and the
                // catch below logs it and leaves the date text as it was.
                val dateTime: Date? = sdf.parse(date!!.replace("Z", "+0000"))
                strDate = SimpleDateFormat("d MMM yyyy ").format(dateTime)
            }
            holder.postDateView.text = strDate
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    /**
     * Both menu_post_grid and menu_post_list must contain all four ids, because both layouts share
     * this holder and it looks the views up once here.
     */
    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val postDescView: TextView
        val postDateView: TextView
        val postImageView: ImageView
        val gridViewItems: RelativeLayout

        init {
            postDescView = view.findViewById(R.id.postDescView)
            postDateView = view.findViewById(R.id.postDateView)
            postImageView = view.findViewById(R.id.postImageView)
            gridViewItems = view.findViewById(R.id.grid_view_items)
        }
    }

    /**
     * Empties the list passed to the constructor, which the caller also holds, and redraws every
     * row because no changed range is reported.
     */
    fun clear() {
        itemList.clear()
        notifyDataSetChanged()
    }

    object DataDifferntiator : DiffUtil.ItemCallback<GetAllPagesResponseList>() {
        override fun areItemsTheSame(
            oldItem: GetAllPagesResponseList,
            newItem: GetAllPagesResponseList
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: GetAllPagesResponseList,
            newItem: GetAllPagesResponseList
        ): Boolean = oldItem == newItem

    }

}
