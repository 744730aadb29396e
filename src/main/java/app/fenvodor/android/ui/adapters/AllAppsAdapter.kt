package app.fenvodor.android.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.fenvodor.android.MainActivity
import app.fenvodor.android.R
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.network.response.Data
import com.appmysite.baselibrary.utils.AMSViewUtils

/**
 * Paged list rows of the user's apps. A tap switches the app to the tapped one and starts it
 * again from MainActivity.
 */
class AllAppsAdapter(
    var context: Context
) : PagingDataAdapter<Data, AllAppsAdapter.AppViewHolder>(DataDifferentiator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.apps_list_background, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        // getItem returns null for placeholders, and those rows are left unbound.
        getItem(position)?.let { holder.bind(it, context) }
    }

    /**
     * Used by the list, grid and search rows; a view the row layout lacks is skipped.
     */
    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * List rows carry txt_app_name and grid cells carry txt_app_name_grid; the first id found
         * is used.
         */
        private val appName: TextView? =
            view.findViewById(R.id.txt_app_name) ?: view.findViewById(R.id.txt_app_name_grid)
        private val appId: TextView? = view.findViewById(R.id.txt_app_id)
        private val technology: TextView? = view.findViewById(R.id.txt_technology)
        private val appLogo: ImageView? = view.findViewById(R.id.img_app_logo)

        fun bind(item: Data, context: Context) {
            appName?.text = item.appName
            appId?.text = item.id?.toString()
            // A missing technology code is passed as 0.
            technology?.text = AMSUtils.getTechString(item.technology ?: 0)
            if (appLogo != null && !item.appIcon.isNullOrEmpty()) {
                AMSViewUtils.setImage(context, item.appIcon!!, appLogo)
            }
            // The listener is set again on every bind, so a recycled row always switches to the
            // item it currently shows.
            itemView.setOnClickListener { switchApp(item, context) }
        }
    }

    object DataDifferentiator : DiffUtil.ItemCallback<Data>() {
        /**
         * Items are matched by id alone; two items with null ids count as the same item.
         */
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean = oldItem.id == newItem.id

        /**
         * Data-class equality compares all six fields.
         */
        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean = oldItem == newItem
    }

    companion object {
        /**
         * Saves the app's credentials, dropping the old app's token and site data, and restarts
         * from MainActivity in a new task.
         */
        fun switchApp(item: Data, context: Context) {
            // Missing credentials are passed on as empty strings.
            AMSUtils.changeAppSettings(item.clientId ?: "", item.clientSecret ?: "", context)
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes every activity of the old task, so no screen of the
            // previous app stays reachable with back. NEW_TASK also lets a non-activity context
            // start it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
