/*
 * Reads the cached settings JSON, applies its colour theme, and then decides which screen follows
 * launch. If the multisite feature is on, no store has been chosen yet and some connected store
 * matches the device's country, SplashFragment opens and "1" is saved under "multiSite". If no
 * store matches, MultiSiteFragment opens. Otherwise skipMultiSite either shows ConsentFragment or
 * starts HomeActivity after one second. Once "multiSite" holds "1", later launches skip the store
 * check.
 */
package app.fenvodor.android.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fenvodor.android.R
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSCustomColorUtils
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.base.utils.ViewUtils.startNewActivity
import app.fenvodor.android.databinding.FragmentLaunchScreenBinding
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.response.settingsResponse.MultisiteConnectedStores
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel
import com.google.gson.Gson

class LaunchScreen : BaseFragment<SplashViewModel, FragmentLaunchScreenBinding, SplashRepository>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every setting read below comes from this parsed copy of the JSON string stored under
        // "settingsData", not from a network call.
        val settingsData = Gson().fromJson(
            CMSSharePreferences.getStringSharedPreferences("settingsData", requireContext()),
            SettingsResponse::class.java
        )
        AMSCustomColorUtils.updateColorTheme(settingsData)
        // This stored string only matters in skipMultiSite, where "0" allows the consent form to
        // appear.
        val consentFormFeature =
            CMSSharePreferences.getStringSharedPreferences("consentData", requireContext())
        try {
            // With no billing block there is no store picker or consent form, and Home opens; a
            // failure anywhere in check is reported through showException and Home opens too.
            if (settingsData.billing != null) {
                // The flag is true only for status 1, so a status of 0 or 2 sends check straight
                // to skipMultiSite.
                check(
                    settingsData,
                    settingsData.billing.subscription_add_ons.multisite_support_feature.status == 1,
                    consentFormFeature
                )
            } else {
                requireActivity().startNewActivity(HomeActivity::class.java)
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
            requireActivity().startNewActivity(HomeActivity::class.java)
        }


    }

    private fun check(
        settingsData: SettingsResponse,
        multiSiteFeature: Boolean,
        consentFormFeature: String
    ) {
        // A stored "0" means no store is chosen yet; after splashFragment or
        // MultiSiteFragment.onItemClick writes "1", every later launch takes the else branch.
        if (multiSiteFeature &&
            CMSSharePreferences.getStringSharedPreferences("multiSite", requireContext()) == "0"
        ){
            // A null data block or null store list gives null here, which the isNotEmpty check
            // below treats like an empty list.
            val onlineMultiList=settingsData.billing.subscription_add_ons.multisite_support_feature.data?.multisite_connected_stores
            if (onlineMultiList?.isNotEmpty() == true){
                // For example, a device country of "DE" matches a store whose country_iso is "de",
                // because checkList ignores case.
                val locationList=checkList(onlineMultiList.toMutableList(),getCurrentLocale())
                // Only whether a client id came back matters; the id itself is not saved here.
                if (locationList != null) {
                    splashFragment()
                } else {
                multisiteFragment()
            }
        } else {
            // When multisite is on but has no stores, launch follows the same consent-or-Home path
            // as when multisite is off.
            skipMultiSite(settingsData,consentFormFeature)
            }
        }else{
            skipMultiSite(settingsData,consentFormFeature)
        }

    }

    private fun skipMultiSite(
        data: SettingsResponse,
        settingsString: String
    ) {
        // The consent form needs both form_bool == 1 and a stored consentData of exactly "0"; any
        // other stored value, such as "1", leads to Home.
        if (data.billing.subscription_add_ons.consent_form_feature.data.form_bool == 1 &&
            settingsString == "0") {
            // The transaction is added to the back stack, so pressing back returns to this launch
            // screen.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, ConsentFragment()).addToBackStack(null)
                .commit()
        } else {
            // A fragment detached before the second passes has no activity, and nothing starts.
            Handler().postDelayed({
                activity?.startNewActivity(HomeActivity::class.java)
            }, 1000)
        }
    }

    /**
     * Gives the country of the configuration locale, for example "US" for en_US; if the context is
     * null the !! throws, and the catch in onViewCreated then opens Home.
     */
    private fun getCurrentLocale():String {
        return context?.resources?.configuration?.locale?.country!!
    }

    // Returns the client id of the first store whose country matches the device's, or null.
    private fun checkList(
        onlineList: MutableList<MultisiteConnectedStores>,
        locationCode: String
    ): String? {
        // The scan is linear and stops at the first hit, so if two stores share a country, the
        // earlier one in the list wins.
        for (i in onlineList.indices) {
            if (locationCode.equals(onlineList[i].country_iso, ignoreCase = true)) {
                return onlineList[i].client_id
            }
        }
        return null
    }

    private fun multisiteFragment() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, MultiSiteFragment()).addToBackStack(null)
            .commit()
    }
    private fun splashFragment(){
        // The value comes first and the key second in this call, so "1" is written under
        // "multiSite".
        CMSSharePreferences.saveStringSharedPreferences(
            "1",
            "multiSite",
            requireContext()
        )
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, SplashFragment()).addToBackStack(null)
            .commit()
    }

    /**
     * BaseFragment uses these three overrides to get the binding, the repository built over
     * ApiInterface, and the view model class.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLaunchScreenBinding {
        return FragmentLaunchScreenBinding.inflate(inflater, container, false)
    }

    override fun getFragmentRepository(): SplashRepository {
        val api = remoteDataSource.buildApi(ApiInterface::class.java)
        return SplashRepository(api)
    }

    override fun getViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }
}
