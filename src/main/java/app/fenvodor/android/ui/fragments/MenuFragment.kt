/*
 * Builds a side menu screen from the settings data cached by APIData and handles its clicks.
 * onViewCreated reads the settings into data, then sets up the AMSSideMenu view: version label,
 * title, close button, CMS items and optional email, call and share buttons. It registers this
 * fragment as the menu's listener. The click callbacks read the same data field to start mail,
 * dial or share intents, or ask HomeActivity to load a screen. menuHash is filled only in
 * onViewCreated, so item clicks rely on that setup having run.
 */
package app.fenvodor.android.ui.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ShareCompat

import app.fenvodor.android.R
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.databinding.FragmentMenuBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.response.settingsResponse.BottomMenuItem
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.AuthActivity
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.appmysite.baselibrary.model.AMSSideMenuItem
import com.appmysite.baselibrary.sidemenu.AMSSideMenu
import com.appmysite.baselibrary.sidemenu.AMSSideMenuListener

import java.util.ArrayList
import java.util.HashMap

class MenuFragment : BaseFragment<SplashViewModel, FragmentMenuBinding, SplashRepository>(),
    AMSSideMenuListener {
    private var sideMenu: AMSSideMenu? = null
    /**
     * Settings snapshot read once in onViewCreated; it stays null until then, and the click
     * handlers read it through safe calls.
     */
    private var data: SettingsResponse? = null
    /**
     * Maps each CMS item's item_position to its settings item; if two items share a position, the
     * later one in the list replaces the earlier one.
     */
    var menuHash = HashMap<Int, BottomMenuItem>()
    override fun getViewModel() = SplashViewModel::class.java


    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?)
            : FragmentMenuBinding = FragmentMenuBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One outer try covers the whole setup, so the first exception, including any failed !!
        // below, stops every later step and leaves the menu partly built.
        try {
            data = APIData.getInstance()
                .getSettingsData(requireContext())
            sideMenu = binding.sidemenuView
            // The listener is set before any items or buttons are added, so every control created
            // below reports back to this fragment.
            sideMenu!!.setAMSSideMenuListener(this)

            val packageManager = requireActivity().packageManager
            // GET_ACTIVITIES is passed only to obtain versionName here; a lookup failure falls to the
            // outer catch before the title and menu are built.
            val packageInfo = packageManager.getPackageInfo(requireActivity().packageName, PackageManager.GET_ACTIVITIES)
            sideMenu!!.version = "Version ${packageInfo.versionName}"

            val bundle = this.arguments
            sideMenu!!.enableAllApps(API.IS_DEMO)
            // This inner try guards only the close-button flag, so a bad argument bundle does not
            // stop the title and items from being built.
            try {
                if (bundle != null)

                    if (bundle.containsKey(API.FROM_BOTTOM))

                        // The close button is turned off only when the FROM_BOTTOM argument exists
                        // and is true; a missing key or a false value leaves the menu's default.
                        if (bundle.getBoolean(API.FROM_BOTTOM))
                            sideMenu!!.enableClose(false)
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }

            // A null or empty configured title falls back to the app_name string resource.
            if (data?.general1?.title != null && data?.general1?.title!!.isNotEmpty())
                sideMenu?.setTitleName(data?.general1?.title!!)
            else
                sideMenu?.setTitleName(resources.getString(R.string.app_name))

            val tempList: ArrayList<AMSSideMenuItem> = ArrayList()

            // menuHash is filled first with every non-null item, whatever its status, so it can
            // also hold items that are not shown in the menu.
            if (data?.appearance?.side_menu?.custom_cms_items != null) {
                val sideMenuSettings = data?.appearance?.side_menu
                for (i in 0 until sideMenuSettings?.custom_cms_items!!.size) {
                    if (sideMenuSettings.custom_cms_items[i] != null) {
                        menuHash[sideMenuSettings.custom_cms_items[i]!!
                            .item_position] = sideMenuSettings.custom_cms_items[i]!!

                    }
                }

                // When menu_type is empty, menuHash is still filled but createMenuItems is never
                // called, so the menu gets no items.
                if (sideMenuSettings.menu_type.isNotEmpty()) {
                    for (i in 0 until sideMenuSettings.custom_cms_items.size) {

                        val sideMenuCmsItem = sideMenuSettings.custom_cms_items[i]

                        val item = AMSSideMenuItem()
                        if (sideMenuCmsItem != null)
                            // Only items with status 1 become visible menu entries; null and
                            // other-status items are skipped.
                            if (sideMenuCmsItem.status == 1) {
                                item.setItemImageUrl(this.getUrl(sideMenuCmsItem))
                                item.setItemName(sideMenuCmsItem.item_name)
                                // The position is stored as text, and onItemClicked parses it back
                                // to an Int to find the settings item in menuHash.
                                item.setItemPosition(sideMenuCmsItem.item_position.toString())
                                item.setItemStatus(sideMenuCmsItem.status)
                                item.setItemType(sideMenuCmsItem.item_type)
                                item.setItemUrl(sideMenuCmsItem.web_view_url)
                                item.setIndividual_id(sideMenuCmsItem.individual_selected_item_id)
                                // i is the index in the full list, counting null and hidden items,
                                // so only the item at index 1 skips setTree; with three items, the
                                // items at indices 0 and 2 get "0".
                                if (i != 1)
                                    item.setTree("0")

                                // The flat icon is set only when the colour is exactly "black";
                                // any other value leaves the item's default.
                                if (sideMenuCmsItem.item_icon_flaticon_color != null && sideMenuCmsItem.item_icon_flaticon_color.isNotEmpty())
                                    if (sideMenuCmsItem.item_icon_flaticon_color == "black")
                                        item.setFlatIcon(true)

                                tempList.add(item)
                            }
                    }

                    sideMenu!!.createMenuItems(tempList)
                }
            }
            // The email, call and share buttons are considered only when this flag equals 1.
            if (data?.appearance?.customer_information?.enable_customer_information_bool == 1) {
                var call = ""
                var email = ""
                var share = ""
                val sb: java.lang.StringBuilder = StringBuilder()
                // Builds the icon base path aws_url/user_id/app_id/icons/; with user_id 5 and
                // app_id 9 this gives "<aws_url>/5/9/icons/".
                sb.append(data?.aws_url)
                    .append('/')
                    .append(data?.user_id)
                    .append('/').append(data?.app_id)
                    .append("/icons/")

                val basicUrl = sb.toString()

                // An empty icon name leaves the URL as an empty string, while a null name throws
                // at !! and jumps to the outer catch, skipping the buttons below.
                if (data?.appearance?.customer_information?.business_email_icon!!.isNotEmpty())
                    email =
                        basicUrl + data?.appearance?.customer_information?.business_email_icon

                if (data?.appearance?.customer_information?.business_phone_icon!!.isNotEmpty())
                    call =
                        basicUrl + data?.appearance?.customer_information?.business_phone_icon

                if (data?.appearance?.customer_information?.share_app_icon!!.isNotEmpty())
                    share =
                        basicUrl + data?.appearance?.customer_information?.share_app_icon

                // Each of the three buttons has its own enable flag and colour check, so any mix
                // of them can appear.
                if (data?.appearance?.customer_information?.enable_business_email_bool == 1) {
                    var isFlatIcon = false
                    if (data?.appearance?.customer_information?.business_email_iconcolor != null && data
                            ?.appearance?.customer_information?.business_email_iconcolor!!.isNotEmpty()
                    )
                        if (data?.appearance?.customer_information?.business_email_iconcolor == "black")
                            isFlatIcon = true
                    sideMenu!!.enableEmail(
                        data?.appearance?.customer_information?.business_email_title!!,
                        email,
                        isFlatIcon
                    )
                }

                if (data?.appearance?.customer_information?.enable_business_phone_bool == 1) {
                    var isFlatIcon = false
                    if (data?.appearance?.customer_information?.business_phone_iconcolor != null && data
                            ?.appearance?.customer_information?.business_phone_iconcolor!!.isNotEmpty()
                    )
                        if (data?.appearance?.customer_information?.business_phone_iconcolor == "black")
                            isFlatIcon = true
                    sideMenu!!.enableCall(
                        data?.appearance?.customer_information?.business_phone_title!!,
                        call,
                        isFlatIcon
                    )
                    // Logs the computed call icon URL at error level under the "CallUrl" tag.
                    Log.e("CallUrl", call)
                }

                if (data?.appearance?.customer_information?.enable_share_app_bool == 1) {
                    var isFlatIcon = false
                    if (data?.appearance?.customer_information?.share_app_iconcolor != null && data
                            ?.appearance?.customer_information?.share_app_iconcolor!!.isNotEmpty()
                    )
                        if (data?.appearance?.customer_information?.share_app_iconcolor == "black")
                            isFlatIcon = true
                    sideMenu!!.enableShare(
                        data?.appearance?.customer_information?.share_app_title!!,
                        share,
                        isFlatIcon
                    )
                }
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    /**
     * Picks the icon base URL from item_icon_type and appends item_icon. For example, type "light"
     * with icon "a.png" gives AWSLightUrl + "a.png". Any other type, including a different case,
     * returns an empty string.
     */
    private fun getUrl(items: BottomMenuItem): String {
        return when {
            items.item_icon_type == "bold" -> {
                AMSUtils.AWSBoldUrl + items.item_icon
            }
            items.item_icon_type == "regular" -> {
                AMSUtils.AWSRegularUrl + items.item_icon
            }
            items.item_icon_type == "light" -> {
                AMSUtils.AWSLightUrl + items.item_icon
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Asks the hosting HomeActivity to remove this fragment; if the host is another activity, the
     * cast fails and the error goes to showException.
     */
    override fun onCloseButtonClicked() {
        try {
            (requireActivity() as HomeActivity).removeSubFragment(this)
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    /**
     * Inside apply, data refers to the Intent's data property and not the settings field, so the
     * address is read into value before the block.
     */
    override fun onEmailClicked() {
        try {
            val value = data?.appearance?.customer_information?.business_email_value

            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:$value")
            }
            // If no app can handle the mailto intent, the error from startActivity is caught and
            // passed to showException.
            requireActivity().startActivity(intent)
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    /**
     * Not wrapped in try, so a host other than HomeActivity throws from this callback.
     */
    override fun onSettingButtonClicked() {
        Log.e("APpSam", "On Settings Clicked")
        (requireActivity() as HomeActivity)
            .addFragment(SettingsFragment())
    }

    /**
     * Shares share_app_value as plain text through a system chooser titled "Share URL".
     */
    override fun onShareClicked() {
        ShareCompat.IntentBuilder(requireContext())
            .setType("text/plain")
            .setChooserTitle("Share URL")
            .setText(data?.appearance?.customer_information?.share_app_value)
            .startChooser()
    }

    /**
     * Opens AuthActivity with FromStartUp set to false in its extras.
     */
    override fun onAppMenuClicked() {
        Log.e("APpSam", "On Menu Clicked")
        val intent = Intent(requireActivity(), AuthActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("FromStartUp", false)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onCallClicked() {
        val value = data?.appearance?.customer_information?.business_phone_value
        val uri = Uri.parse("tel:$value")
        // ACTION_DIAL only fills in the dialer with the number and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL, uri)
        try {
            // A failure to start the dialer is only printed, not passed to showException.
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The text position is turned back into the menuHash key; an unknown key makes navItem null,
     * so the !! below throws into the catch.
     */
    override fun onItemClicked(position: AMSSideMenuItem) {
        val pos = Integer.parseInt(position.getItemPosition()!!)
        try {
            val navItem = menuHash[pos]
            val fragment = (requireActivity() as HomeActivity)
                .loadScreen(false, navItem!!)

            // loadScreen may return null, and in that case nothing is added.
            if (fragment != null)
                (requireActivity() as HomeActivity)
                    .addFragment(fragment)
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    /**
     * Builds the repository over an ApiInterface created by remoteDataSource.
     */
    override fun getFragmentRepository(): SplashRepository = SplashRepository(remoteDataSource
        .buildApi(ApiInterface::class.java))
}
