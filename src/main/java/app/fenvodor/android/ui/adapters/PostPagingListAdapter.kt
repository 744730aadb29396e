/*
 * Binds posts delivered page by page by the Paging library into a RecyclerView grid or list, and
 * passes a tap on a post to onItemClicked. Items arrive through PagingDataAdapter, which uses
 * DataDifferentiator to match posts by id and to compare their contents when new paged data is
 * submitted. Each bind sets the HTML title, loads the image from the URL that APIData builds from
 * sourceFile, and rewrites createdAt as a display date. A failed date parse is logged through
 * AMSUtils.showException.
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
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.R
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.response.GetAllPagesResponseList
import com.appmysite.baselibrary.utils.AMSViewUtils
import java.text.SimpleDateFormat
import java.util.Date

class PostPagingListAdapter(
    var context: Context,
    private var isGrid: Boolean,
    private var onItemClicked: ((GetAllPagesResponseList) -> Unit)
) : PagingDataAdapter<GetAllPagesResponseList, PostPagingListAdapter.CustomViewHolder>(
    DataDifferentiator
) {

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        // The date step below replaces this title text, so it stays only if that step throws
        // before setting the date.
        holder.postDateView.text = getItem(position)?.title.toString()

        // getItem returns null for a position that is not loaded yet, so this cast needs a loaded
        // item at the position.
        val item: GetAllPagesResponseList = getItem(position) as GetAllPagesResponseList
        holder.gridViewItems.setOnClickListener {
            // passing this param in the onclick is basically notifying the caller
            // that an item is clicked
            onItemClicked(item)
        }

        // With a null title the holder keeps the text from its earlier bind.
        if (item.title != null) {
            holder.postDescView.text = Html.fromHtml(item.title, Html.FROM_HTML_MODE_COMPACT)
        }

        // The stored file name is turned into a full URL before loading; a null sourceFile gives
        // an empty path.
        val imagePath = APIData.getInstance().getAPIPageUrl(item.sourceFile, context)
        AMSViewUtils.setImage(context, imagePath, holder.postImageView)
        try {
            var strDate = item.createdAt
            // A null or empty createdAt is written as it is; otherwise a trailing Z is replaced by
            // +0000 so the Z pattern letter can read it, and the date is shown as day, short
            // month, year and a space.
            if (strDate.isNullOrEmpty().not()) {
                val date = item.createdAt
                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                val dateTime: Date? = sdf.parse(date!!.replace("Z", "+0000"))
                strDate = dateTime?.let {
                    SimpleDateFormat("d MMM yyyy ").format(it)
                }
            }
            holder.postDateView.text = strDate
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    /**
     * viewType is not used; isGrid is private and fixed at construction, so every holder of one
     * adapter uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {

        var viewHolder: CustomViewHolder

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
     * Posts count as the same item when their ids match, so an edited post keeps its row;
     * areContentsTheSame then uses the type's equals to decide whether that row is bound again.
     */
    object DataDifferentiator : DiffUtil.ItemCallback<GetAllPagesResponseList>() {
        override fun areItemsTheSame(
            oldItem: GetAllPagesResponseList,
            newItem: GetAllPagesResponseList
        ): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: GetAllPagesResponseList,
            newItem: GetAllPagesResponseList
        ): Boolean =
            oldItem == newItem

    }
}
