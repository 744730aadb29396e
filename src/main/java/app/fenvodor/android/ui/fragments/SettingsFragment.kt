/*
 * Builds the settings screen from the app's stored settings response and acts on taps in it.
 * onViewCreated first reads optional arguments for the title and the left title-bar button. It
 * then loads the response through APIData and decides which rows are enabled (push notifications,
 * multisite, chat, language, terms) from its billing add-ons and the global
 * API.isPushNotificationEnable flag. Last, it calls checkingVisibility for the empty-state image.
 * Row taps arrive through AMSSettingsListener and mostly push another fragment onto HomeActivity;
 * the tap handlers read the data field that onViewCreated fills.
 */
package app.fenvodor.android.ui.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.databinding.FragmentSettingsBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.appmysite.baselibrary.settings.AMSSettingsListener
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.utils.CommonUtils

class SettingsFragment : BaseFragment<SplashViewModel, FragmentSettingsBinding, SplashRepository>(), AMSSettingsListener {

    /**
     * Settings response loaded in onViewCreated; if loading fails it stays null, which turns
     * multisite and terms off and leaves chat and language untouched.
     */
    private var data: SettingsResponse? = null
    /**
     * True only when the arguments carry API.FROM_BOTTOM set to true; only then is the left button
     * changed from the view's default.
     */
    private var fromBottom: Boolean = false

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so when the user comes back from the system page opened by
        // openAppNotificationSettings, the switch shows the current OS permission.
        binding.settingView.setNotificationSwitch(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
    }

    private fun openAppNotificationSettings(context: Context) {
        val intent = Intent()
        // From Android 8.0 (API 26) the per-app notification page exists and takes the package
        // name as an extra; earlier versions fall back to the app details page addressed by a
        // package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        } else {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + context.packageName)
        }
        context.startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val args = arguments
            if (args != null) {
                // An absent key leaves fromBottom false and the left button untouched.
                if (args.containsKey(API.FROM_BOTTOM)) {
                    fromBottom = args.getBoolean(API.FROM_BOTTOM)
                    if (fromBottom) {
                        // Casts the host to HomeActivity; if this or anything else here throws,
                        // the outer catch ends argument handling and setup goes on with loading
                        // settings.
                        if ((requireActivity() as HomeActivity).isMenuEnabled()) {
                            binding.settingView.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                        } else {
                            binding.settingView.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                        }
                    }
                }
                try {
                    if (args.containsKey(API.POST_TITLE)) {
                        args.getString(API.POST_TITLE)?.let { binding.settingView.setTitleHeading(it) }
                    }
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
            }

        } catch (e: Exception) {
        }
        try {
            // If this throws, the listener below is not attached and data stays null, so the
            // add-on and terms checks that follow see only nulls.
            data = APIData.getInstance().getSettingsData(requireContext())
            binding.settingView.setSettingListener(this)

        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
        val mergeAppName = CMSSharePreferences.getStringSharedPreferences("MergeAppName", requireContext())
        // Null, empty and the literal "0" all mean there is no merged name, so the view keeps its
        // own.
        if (!mergeAppName.isNullOrEmpty() && mergeAppName != "0")
            mergeAppName.let { binding.settingView.setMergeAppName(it) }
        if (API.isPushNotificationEnable == 1) {
            binding.settingView.enableNotification(true)
        } else {
            binding.settingView.enableNotification(false)
        }
        // Multisite is on only when the add-on status is 1 and at least one connected store is
        // listed; status 1 with a null or empty store list still disables it.
        if (data?.billing != null) {
            if (data?.billing?.subscription_add_ons?.multisite_support_feature?.status == 1) {
                if (!data?.billing?.subscription_add_ons?.multisite_support_feature?.data?.multisite_connected_stores.isNullOrEmpty()) {
                    binding.settingView.enableMultisite(true)
                } else {
                    binding.settingView.enableMultisite(false)
                }
            } else {
                binding.settingView.enableMultisite(false)
            }
        } else {
            binding.settingView.enableMultisite(false)
        }
        try {
            // Runs only when billing and its add-ons exist; otherwise enableChat and
            // enableLanguage are never called and those rows keep the view's default state.
            if (data?.billing != null && data?.billing?.subscription_add_ons != null) {
                if (data?.billing?.subscription_add_ons?.customer_support_modules?.status == 1) {
                    // Chat needs add-on status 1 and at least one module with module_status 1; for
                    // modules with statuses 0, 1, 0 the loop sets isEnable once, and the later 0
                    // does not clear it.
                    var isEnable = false
                    if (data?.billing?.subscription_add_ons?.customer_support_modules != null && data?.billing?.subscription_add_ons?.customer_support_modules?.data != null
                    ) {
                        if (data?.billing?.subscription_add_ons?.customer_support_modules?.data!!.size > 0
                        ) {
                            for (item in data?.billing?.subscription_add_ons?.customer_support_modules?.data!!.indices) {
                                if (data?.billing?.subscription_add_ons?.customer_support_modules?.data!![item].module_status == 1) {
                                    isEnable = true
                                }
                            }
                        }
                    }
                    binding.settingView.enableChat(isEnable)
                } else {
                    binding.settingView.enableChat(false)
                }
                if (data?.billing?.subscription_add_ons?.language_support_feature != null) {
                    if (data?.billing?.subscription_add_ons?.language_support_feature?.status == 1) {
                        binding.settingView.enableLanguage(true)
                    } else {
                        binding.settingView.enableLanguage(false)
                    }
                } else {
                    binding.settingView.enableLanguage(false)
                }
            }
        } catch (e: Exception) {
            CommonUtils.showException(e)
        }
        if (data?.general1?.website_terms_conditions_page_url.isNullOrEmpty()) {
            binding.settingView.enableTerms(false)
        } else {
            binding.settingView.enableTerms(true)
            // Also stored in the global API.termsAndConditionsUrl; the !! holds because this
            // branch only runs for a non-empty URL.
            API.termsAndConditionsUrl = data?.general1?.website_terms_conditions_page_url!!
        }
        checkingVisibility()

    }

    // Shows the empty-state image when every setting entry is switched off
    private fun checkingVisibility() {
        // Each check compares to 0 exactly, so a null add-on block or status keeps the image
        // hidden; with no billing section at all, the image never shows even when push is off and
        // there is no terms URL.
        if (API.isPushNotificationEnable == 0) {
            if (data?.billing?.subscription_add_ons?.multisite_support_feature?.status == 0) {
                if (data?.billing?.subscription_add_ons?.customer_support_modules?.status == 0) {
                    if (data?.billing?.subscription_add_ons?.language_support_feature?.status == 0) {
                        if (data?.general1?.website_terms_conditions_page_url.isNullOrEmpty()) {
                            binding.imgEmptySettings.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onTermsConditionsClicked() {
        val simpleWebViewFragment = SimpleWebViewFragment()
        val bundle = Bundle()
        // Passed under the key "url" that SimpleWebViewFragment reads; the !! relies on this row
        // being enabled only when the URL is non-empty.
        bundle.putString("url", data?.general1?.website_terms_conditions_page_url!!)
        simpleWebViewFragment.arguments = bundle
        (requireActivity() as HomeActivity).addFragment(simpleWebViewFragment)
    }

    override fun onPushNotificationClicked() {
        // With the global push flag off, the tap does nothing.
        if (API.isPushNotificationEnable == 1) {
            openAppNotificationSettings(requireContext())
        }
    }

    override fun onChatClicked() {
        (requireActivity() as HomeActivity).addFragment(CustomChatFragment())
    }

    override fun onLanguageClicked() {
        (requireActivity() as HomeActivity).addFragment(LanguageFragment())
    }

    /**
     * HomeActivity receives the button type and this fragment and decides what the button does.
     */
    override fun onLeftButtonClicked(leftButton: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton, this)
    }

    override fun onMultiSiteClicked() {
        val multiSiteFragment: Fragment = MultiSiteFragment()
        val bundle = Bundle()
        // Same key this fragment reads in onViewCreated, set to false for a fragment pushed from
        // this screen.
        bundle.putBoolean(API.FROM_BOTTOM, false)
        multiSiteFragment.arguments = bundle
        (requireActivity() as HomeActivity).addFragment(multiSiteFragment)
    }

    /**
     * BaseFragment hooks: inflate the binding without attaching it to the container, build a
     * SplashRepository over the API client from remoteDataSource, and name the view model class.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSettingsBinding = FragmentSettingsBinding.inflate(inflater, container, false)

    override fun getFragmentRepository(): SplashRepository =
        SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModel(): Class<SplashViewModel> = SplashViewModel::class.java
}
