/*
 * Shows side-menu entries in a RecyclerView, one row per custom_pro_menus item, with its label, an
 * icon and theme colors. The adapter only holds the list and hands each item, the context and the
 * DefaultMenuClick handler to ViewHolder.bind. bind does all the per-row work: it reads the
 * selected store from NewSharedPreference to build the icon URL and pick colors, then sets
 * visibility and a tap listener. Each lookup sits in its own try block, so a missing store field
 * skips only that step and the row is still bound.
 */
package app.fenvodor.android.Mvvm.adapter.Sidemenu

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.BaseStyle
import app.fenvodor.android.Mvvm.model.response.PortalResponseModel.custom_pro_menus
import app.fenvodor.android.Mvvm.presenter.DefaultMenuClick
import app.fenvodor.android.Mvvm.utils.NewSharedPreference
import app.fenvodor.android.Mvvm.utils.Utils
import app.fenvodor.android.Mvvm.utils.getProgressDrawable
import app.fenvodor.android.R

import com.bumptech.glide.Glide

import java.util.ArrayList

class CustomerDefaultMenuListAdapter(
    private val mContext: Context,
    private var defaultMenuItem: ArrayList<custom_pro_menus>, private var defaultMenuClick: DefaultMenuClick) :
    RecyclerView.Adapter<CustomerDefaultMenuListAdapter.ViewHolder>() {

    /**
     * Replaces the contents of the held list in place. That list is the one passed to the
     * constructor, so the caller's list changes too. If menu is that same list, clear() empties it
     * first and the list ends up empty.
     */
    fun updateMultiList(menu: ArrayList<custom_pro_menus>) {
        defaultMenuItem.clear()
        defaultMenuItem.addAll(menu)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so the row picks up layout params from parent while RecyclerView
        // attaches it itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.infulate_defaultmenu_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val custom = defaultMenuItem!![position]
        holder.bind(custom, mContext,defaultMenuClick)
    }

    override fun getItemCount(): Int {
        return defaultMenuItem!!.size
    }

    /**
     * Views are looked up once per holder in init, so bind only sets values on them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var baseStyle : BaseStyle?=null
        var progressdrawable: CircularProgressDrawable
        private var tvDefaultMenuItem: TextView
        private var rlDefault: RelativeLayout
        private var ivMenu: ImageView
        init {
            progressdrawable = itemView.context.getProgressDrawable()
            tvDefaultMenuItem = itemView.findViewById(R.id._menuItemDefault)
            rlDefault = itemView.findViewById(R.id._relativeDefault)
            ivMenu = itemView.findViewById(R.id._imageMenu)
        }

        fun bind(defaultMenu: custom_pro_menus, context: Context, defaultMenuClick: DefaultMenuClick) {
            Log.e("MenuType","4")
            // If the store or theme is missing, baseStyle keeps whatever it held from this
            // holder's last bind, or null. The color step below then falls back or does nothing.
            try {
                baseStyle = NewSharedPreference.instance.selectedNewStore!!.theme!!.base_style
            }catch (e : Exception){
                e.printStackTrace()
            }
            try {
                var type: String? = ""
                // The icon type picks the store's icon folder. Any other value gives "", and that
                // later hides the icon.
                type = when (defaultMenu.item_icon_type) {
                    "bold" -> NewSharedPreference.instance.selectedNewStore!!.aws_directory!!.icons!!.bold
                    "light" -> NewSharedPreference.instance.selectedNewStore!!.aws_directory!!.icons!!.light
                    "regular" -> NewSharedPreference.instance.selectedNewStore!!.aws_directory!!.icons!!.regular
                    else -> ""
                }
                var _imagePathMenu = ""
                Log.e("_imagePathMenus",defaultMenu.item_icon)
                try {
                    // Flaticon icons resolve to aws_url/user_id/app_id/icons/item_icon. Other
                    // icons resolve to aws_url/type/item_icon. For example, type "bold" with
                    // folder value B gives aws_url/B/item_icon.
                    if (defaultMenu.item_icon_newtype == "flaticon"){
                        // Flaticon icons are stored under the owner's user and app folders
                        val user_id: String
                        val app_id: String
                        // A user_id of 0 on the login/signup screen counts as unset, so the app
                        // icon screen's ids are used instead.
                        if (NewSharedPreference.instance.selectedNewStore!!.theme!!.loginsignup_screen!!.user_id != 0){
                            user_id = NewSharedPreference.instance.selectedNewStore!!.theme!!.loginsignup_screen!!.user_id.toString()
                            app_id = NewSharedPreference.instance.selectedNewStore!!.theme!!.loginsignup_screen!!.app_id.toString()
                        }else{
                            user_id = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_icon_screen!!.user_id.toString()
                            app_id = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_icon_screen!!.app_id.toString()
                        }
                        _imagePathMenu = NewSharedPreference.instance.selectedNewStore!!.aws_url+"/"+user_id+"/"+app_id+"/icons/"+defaultMenu.item_icon
                    }else {
                        _imagePathMenu = NewSharedPreference.instance.selectedNewStore!!.aws_url+"/"+type+"/"+defaultMenu.item_icon
                    }

                    Log.e("image url Menu",_imagePathMenu)
                }catch (e : Exception){
                    // If any part of the flaticon lookup throws, the type-folder path is tried
                    // instead.
                    try {
                        _imagePathMenu = NewSharedPreference.instance.selectedNewStore!!.aws_url+"/"+type+"/"+defaultMenu.item_icon
                    }catch (ex : Exception){
                        ex.printStackTrace()
                    }
                }
                try {
                    // The icon shows only when type is non-empty, even for flaticon items.
                    // INVISIBLE keeps the icon's space in the row. A null type makes !! throw, and
                    // the catch then uses GONE.
                    if (type!!.toString()!=""){
                        if (_imagePathMenu!="") {
                            ivMenu.visibility = View.VISIBLE
                            Glide.with(context).load(_imagePathMenu).into(ivMenu)
                            Log.e("image url Menu",_imagePathMenu)
                        }else {
                            ivMenu.visibility = View.INVISIBLE
                        }
                    }else {
                        ivMenu.visibility = View.INVISIBLE
                    }
                }catch (e : Exception){
                    ivMenu.visibility = View.GONE
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            try {
                // Visibility is set in both branches because holders are recycled. A row with any
                // status other than 1 collapses and keeps its old text.
                if (defaultMenu.status==1) {
                    rlDefault.visibility = View.VISIBLE
                    tvDefaultMenuItem.text = defaultMenu.item_name
                }else {
                    rlDefault.visibility = View.GONE
                }
            }catch (e : Exception){
                e.printStackTrace()

            }

            try {
                // Alpha is held as a fraction and becomes a whole percent, so 0.85 turns into
                // "85". The result of Utils.ChangeAlphavalue for that percent is put in front of
                // the hex with its "#" removed.
                val alphaPercent: String = String.format("%.0f", baseStyle?.header_secondary_color_object!!.app_data!!.colors!![0].alpha.toString().toDouble() / 1 * 100)
                var selectedColorHex : String = baseStyle?.header_secondary_color_object!!.app_data!!.colors!![0].hex.toString().replace("#","")
                selectedColorHex = Utils.ChangeAlphavalue(alphaPercent) + selectedColorHex
                Utils.setTextColor(selectedColorHex, tvDefaultMenuItem)
                try {
                    val flatIconColor = defaultMenu.item_icon_flaticon_color
                    Log.e("flat icon", flatIconColor)
                    // Only icons whose flaticon color is "Blank" or "black" are tinted to match
                    // the text. Other icons keep their own colors.
                    when (flatIconColor) {
                        "Blank",
                        "black" -> {
                            Utils.setColorFilter(selectedColorHex, ivMenu)
                        }
                    }
                }catch (e : Exception){
                    // If reading the flaticon color throws, the icon is tinted anyway.
                    Utils.setColorFilter(selectedColorHex, ivMenu)
                }
            }catch (e : Exception){
                // Used when the color object, its colors list or its first entry is missing. The
                // plain header_secondary_color is used without any alpha prefix. If baseStyle is
                // null this throws too and no color is set.
                try {
                    Utils.setTextColor(baseStyle!!.header_secondary_color, tvDefaultMenuItem)
                    val flatIconColor = defaultMenu.item_icon_flaticon_color
                    Log.e("flat icon", flatIconColor)
                    when (flatIconColor) {
                        "Blank",
                        "black" -> {
                            Utils.setColorFilter(baseStyle!!.header_secondary_color, ivMenu)
                        }
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }

            }
            // setOnClickListener replaces the previous listener on each bind. A recycled row
            // therefore always reports its current item.
            try {
                // The values are read when the row is tapped, not when it is bound. A missing
                // slug, post type or name is passed as "", and missing web view settings as "null".
                rlDefault.setOnClickListener {
                    defaultMenuClick.defaultItemMenuClick(defaultMenu.item_type,defaultMenu.slug ?: "",defaultMenu.post_type ?: "",defaultMenu.individual_selected_item_id,defaultMenu.item_title,defaultMenu.rest_base,defaultMenu.item_name ?: "",defaultMenu.web_view_url,defaultMenu.web_view_settings?.show_app_header.toString(),defaultMenu.web_view_settings?.show_web_view_header.toString(),defaultMenu.web_view_settings?.show_web_view_footer.toString(),defaultMenu.web_view_settings?.hide_html_element_by_class.toString(),defaultMenu.web_view_settings?.hide_html_element_by_id.toString())
                }
            }catch (e : Exception){
                e.printStackTrace()
            }

        }

    }

}
