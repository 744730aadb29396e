/*
 * Backs a list view of posts with the resource layout, one row per entry in objects. Each row
 * renders the post description from HTML and shows the update time reformatted for display. It
 * also loads the post image through Glide. getView reuses convertView when given one but looks up
 * the child views again on every call.
 */
package app.fenvodor.android.ui.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.fenvodor.android.R
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.network.response.GetAllPostsResponseItem
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.ArrayList

class PostListAdapter(private val context: Context, private val resource: Int, private val objects: List<GetAllPostsResponseItem>) :
    BaseAdapter() {
    private var layoutInflater: LayoutInflater? = null
    var postList: ArrayList<GetAllPostsResponseItem> = ArrayList()
    override fun getCount(): Int {
        return objects.size
    }

    override fun getItem(position: Int): Any {
        return objects[position]
    }

    /**
     * Every position reports id 0.
     */
    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {


        var convertView = convertView
        // The inflater is fetched from the context once and kept for later calls.
        if (layoutInflater == null) {
            layoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        if (convertView == null) {
            // With a null root, the layout params declared on the row's top element are not
            // applied.
            convertView = layoutInflater!!.inflate(resource, null)
        }

        val holder = ViewHolder()

        holder.imageTitle = convertView!!.findViewById<TextView>(R.id.postDescView)
        holder.textDate = convertView.findViewById<TextView>(R.id.postDateView)
        holder.image = convertView.findViewById<ImageView>(R.id.postImageView)


        val item = objects[position]
        holder.imageTitle!!.text = Html.fromHtml(item.description, Html.FROM_HTML_MODE_COMPACT)

        try {
            var myDate:String?=item.updated_at
            // A null or empty updated_at is shown unchanged, so the date view gets that value.
            if (!item.updated_at.isNullOrEmpty()){
                // The input pattern's Z takes an offset such as +0000, not a literal Z, hence the
                // replace below. The output is the day without a leading zero, a short month name,
                // a four-digit year and a trailing space. It is formatted in the device's default
                // locale.
                val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
                val outputPattern = "d MMM yyyy "
                val inputFormat = SimpleDateFormat(inputPattern)
                val outputFormat = SimpleDateFormat(outputPattern)
                val date = inputFormat.parse(item.updated_at!!.replace("Z","+0000"))
                myDate = outputFormat.format(date)
            }
            holder.textDate!!.text=myDate
        }catch (e:Exception){
            AMSUtils.showException(e)
        }


        // The image is loaded as a bitmap. The placeholder shows while loading and also stands in
        // when source_file is null.
        Glide.with(context)
            .asBitmap()
            .load(item.source_file)
            .placeholder(R.drawable.placeholder)
            .fallback(R.drawable.placeholder)
            .into(holder.image!!)

        return convertView
    }

    class ViewHolder {
        var viewLeft: View? = null
        var imageTitle: TextView? = null
        var textDate: TextView? = null
        var image: ImageView? = null
    }
}
