/*
 * Lists the connected stores from the cached settings as choices in an AMSMergeApp view and saves
 * the one the user picks. onViewCreated chooses the title bar's left button from the FROM_BOTTOM
 * argument and registers this fragment as the view's listener. It then turns each
 * MultisiteConnectedStores into an AMSMergeAppModel with a display site URL and an image URL.
 * Picking an item calls onItemClick, which stores the store's client id, secret and app name and
 * sets "multiSite" to "1", the value LaunchScreen checks to skip the store check. It then removes
 * "masterToken" and starts MainActivity.
 */
package app.fenvodor.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fenvodor.android.MainActivity
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.databinding.FragmentMultiSiteBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel
import com.appmysite.baselibrary.mergeapp.AMSMergeApp
import com.appmysite.baselibrary.mergeapp.AMSMergeAppListener
import com.appmysite.baselibrary.model.AMSMergeAppModel
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import java.util.Locale

class MultiSiteFragment : BaseFragment<SplashViewModel, FragmentMultiSiteBinding, SplashRepository>(),
    AMSMergeAppListener {
    /**
     * This is set from the FROM_BOTTOM argument and is read only inside onViewCreated.
     */
    private var fromBottom = false
    private lateinit var amsmergeapp: AMSMergeApp
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        amsmergeapp = binding.amsMergeApp
        amsmergeapp.setTitleHeading("Make a selection")
        // NONE remains when there are no arguments or no FROM_BOTTOM key.
        amsmergeapp.setLeftButton(AMSTitleBar.LeftButtonType.NONE)

        // If fromBottom is true and the host is not HomeActivity, the cast throws and the empty
        // catch leaves the button at NONE.
        try {
            if (arguments != null) {
                if (requireArguments().containsKey(API.FROM_BOTTOM)) {
                    fromBottom = requireArguments().getBoolean(API.FROM_BOTTOM)
                    if (fromBottom) {
                        // Coming from the bottom shows MENU only when the host reports the menu as
                        // enabled; otherwise BACK is shown.
                        if ((requireActivity() as HomeActivity).isMenuEnabled()) {
                            amsmergeapp.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                        } else {
                            amsmergeapp.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                        }
                    } else {
                        amsmergeapp.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
                    }
                }
            }
        } catch (e: Exception) {
        }

        amsmergeapp.setMergeAppListener(this)

        // When this fragment is hosted in MainActivity, that activity's group view is hidden.
        if (activity is MainActivity) {
            (activity as MainActivity).group.visibility = View.GONE
        }

        // Because every step uses a safe call, a missing settings, billing or multisite block
        // makes onlineList null, and no list is built.
        var settingsFeature = APIData.getInstance().getSettingsData(requireContext())

        var multiSiteFeature = settingsFeature?.billing?.subscription_add_ons?.multisite_support_feature

        var onlineList = multiSiteFeature?.data?.multisite_connected_stores
        if (onlineList?.isNotEmpty() == true) {
            var customDBList: MutableList<AMSMergeAppModel> = mutableListOf<AMSMergeAppModel>()
            for (i in onlineList.indices) {
                var mergeApp: AMSMergeAppModel = AMSMergeAppModel()
                mergeApp.setClientId(onlineList[i].client_id)
                mergeApp.setSecret(onlineList[i].secret)
                mergeApp.setCountryIso(onlineList[i].country_iso)
                mergeApp.setCountryName(onlineList[i].country_name)
                mergeApp.setAppName(onlineList[i].app_name)
                mergeApp.setParent(onlineList[i].is_parent)

                // The show flags are copied as they come; only show_country_flag and show_app_icon
                // are compared with 1 below.
                mergeApp.setShowAppIcon(onlineList[i].show_app_icon)
                mergeApp.setShowAppName(onlineList[i].show_app_name)
                mergeApp.setShowCountryFlag(onlineList[i].show_country_flag)
                mergeApp.setShowCountryName(onlineList[i].show_country_name)
                mergeApp.setShowSiteUrl(onlineList[i].show_site_url)

                if(onlineList[i].site_url.isNotEmpty() && onlineList[i].site_url.length > 0 &&
                    onlineList[i].site_url?.contains("http")!!) {
                    var url = onlineList[i].site_url
                    url = url.replace("https://", "")
                    url = url.replace("http://", "")
                    mergeApp.setSiteUrl(url)
                }

                // The flag takes precedence over the app icon. For example, country_iso "DE" gives
                // flag_url followed by "de.png". If neither flag is 1, no image URL is set.
                if (onlineList[i].show_country_flag == 1) {
                    mergeApp.setImageUrl(settingsFeature?.aws_directory?.countriesFlagUrl?.flag_url+onlineList[i].country_iso.lowercase(Locale.getDefault())+".png")
                } else if (onlineList[i].show_app_icon == 1) {
                    // The icon path is aws_url, user_id, app_id, the display folder and the
                    // lowercased icon name, joined by slashes.
                    mergeApp.setImageUrl(settingsFeature?.aws_url + '/'+ onlineList[i].user_id +'/'+ onlineList[i].app_id  + '/' +  settingsFeature?.aws_directory?.appIcon?.display + '/' +onlineList[i].app_icon_image.lowercase(Locale.getDefault()))
                }
                customDBList.add(mergeApp)
            }

            // The view receives a copy of the built list.
            amsmergeapp.createMergeApp(customDBList.toMutableList())
        }
    }

    /**
     * Handling is delegated to HomeActivity.leftButtonHandle, so this cast needs HomeActivity as
     * the host.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton, this)
    }

    /**
     * The values are saved in order, and each !! throws on a null getter, so a null secret stops
     * the saves after client_id has already been stored.
     */
    override fun onItemClick(positionItem: AMSMergeAppModel) {
        CMSSharePreferences.saveStringSharedPreferences(
            positionItem.getClientId()!!,
            "client_id",
            requireContext()
        )
        CMSSharePreferences.saveStringSharedPreferences(
            positionItem.getSecret()!!,
            "client_secret",
            requireContext()
        )
        CMSSharePreferences.saveStringSharedPreferences(
            "1",
            "multiSite",
            requireContext()
        )
        CMSSharePreferences.saveStringSharedPreferences(
            positionItem.getAppName()!!,
            "MergeAppName",
            requireContext()
        )
        // The stored "masterToken" is dropped only after the new client id, secret and app name
        // are saved.
        CMSSharePreferences.removeSharedPreferences("masterToken",requireContext())
        // MainActivity is started with a plain intent, without finishing the current activity.
        startActivity(Intent(requireContext(), MainActivity::class.java))
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMultiSiteBinding {
        return FragmentMultiSiteBinding.inflate(inflater, container, false)
    }

    override fun getFragmentRepository(): SplashRepository {
        val api = remoteDataSource.buildApi(ApiInterface::class.java)
        return SplashRepository(api)
    }

    override fun getViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }


}
