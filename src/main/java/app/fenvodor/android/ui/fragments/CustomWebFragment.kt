/*
 * Shows one web address inside an AMSWebView hosted by HomeActivity, sets the view up from cached
 * settings data and passes the view's events back to the activity. onCreate registers a back-press
 * callback that steps back through web history first and only then leaves the screen.
 * onViewCreated binds the web view, builds its config, picks the left title-bar button, loads the
 * url from the arguments and finally attaches a web-view ad if one is configured. Lifecycle
 * changes, visibility changes and file-picker results are relayed to the web view, so every method
 * that touches webViewcus relies on onViewCreated having run first.
 */
package app.fenvodor.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.activity.OnBackPressedCallback

import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.databinding.FragmentCustomWebBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.appmysite.baselibrary.model.AMSWebViewModel
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.utils.CommonUtils
import com.appmysite.baselibrary.webview.AMSWebView
import com.appmysite.baselibrary.webview.AMSWebViewListener

@Suppress("UNCHECKED_CAST")
class CustomWebFragment : BaseFragment<SplashViewModel, FragmentCustomWebBinding, SplashRepository>(),
    AMSWebViewListener {
    /**
     * Filled from the cached settings in onViewCreated; null when no settings are stored, in which
     * case the web view keeps its default config.
     */
    private var data: SettingsResponse? = null
    private lateinit var webViewcus: AMSWebView
    /**
     * Kept so onHiddenChanged can switch the back handling off while another fragment is shown
     * over this one.
     */
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Decides what back does once web history is used up: BACK removes this fragment from
     * HomeActivity, while MENU or NONE finish the activity. It changes only when the arguments
     * mark the screen as opened from the bottom bar.
     */
    var leftButtonType: AMSTitleBar.LeftButtonType = AMSTitleBar.LeftButtonType.BACK

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomWebBinding {
        return FragmentCustomWebBinding.inflate(inflater, container, false)
    }

    override fun getFragmentRepository(): SplashRepository {
        val api = remoteDataSource.buildApi(ApiInterface::class.java)

        return SplashRepository(api)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and is enabled while the fragment is
        // not hidden, so it takes every back press while the fragment is started and shown.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    // Web history comes first, so back moves through visited pages before the
                    // screen itself closes.
                    if (webViewcus.canGoBack()) {
                        webViewcus.goBack()

                    } else {
                        try {

                            // For example, a screen opened from the bottom bar while the menu is
                            // on holds MENU, so back finishes the activity instead of removing a
                            // sub-fragment.
                            if (leftButtonType === AMSTitleBar.LeftButtonType.BACK) {
                                (requireActivity() as HomeActivity).removeSubFragment(this@CustomWebFragment)
                            } else {

                                requireActivity().finish()

                            }

                        } catch (e: Exception) {
                            AMSUtils.showException(e)
                        }
                    }
                } catch (e: Exception) {
                    // Reporting the error is itself guarded, so a failure while logging cannot
                    // escape the back-press handler.
                    try {
                        AMSUtils.showException(e)
                    } catch (ex: Exception) {
                        AMSUtils.showException(ex)
                    }
                }
            }
        }.also { backCallback = it })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            AMSUtils.showLogs("WebviewMain", "ActivityCreated")
            val args = arguments
            webViewcus = binding.customWebview
            webViewcus.onSetWebViewListener(this)
            // BACK is the default; it is replaced below only for screens opened from the bottom
            // bar.
            webViewcus.setLeftButton(AMSTitleBar.LeftButtonType.BACK)

            data = APIData.getInstance().getSettingsData(requireContext())
            val config = AMSWebViewModel()
            data?.let {
                // Each setting sits in its own try so that one bad field falls back to "0" or ""
                // without losing the others.
                try {
                    config.homeHeader = it.web_view_settings.show_app_header_bool
                } catch (e: Exception) {
                    config.homeHeader = "0"
                }
                try {
                    config.showWebsiteHeader = it.web_view_settings.show_web_view_header_bool

                } catch (e: Exception) {
                    config.showWebsiteHeader = "0"
                }
                try {

                    config.showWebsiteFooter = it.web_view_settings.show_web_view_footer_bool
                } catch (e: Exception) {
                    config.showWebsiteFooter = "0"
                }
                try {
                    config.showWebsiteSideBar = it.web_view_settings.show_web_view_sidebar_bool

                } catch (e: Exception) {
                    config.showWebsiteSideBar = "0"
                }
                try {
                    config.elementByClass = it.web_view_settings.hide_html_element_by_class

                } catch (e: Exception) {
                    config.elementByClass = ""
                }
                try {
                    config.elementById = it.web_view_settings.hide_html_element_by_id

                } catch (e: Exception) {
                    config.elementById = ""
                }

                // These four reads are not guarded; a throw here jumps to the outer catch,
                // skipping setConfig and the url load.
                config.showDomain = it.web_view_settings.show_domain
                config.showBackandForth = it.web_view_settings.show_back_and_forth_arrows
                config.showOption = it.web_view_settings.show_options_shortcut
                config.enablePinchToZoom = it.web_view_settings.enable_pinch_to_zoom_bool
                config.swipeRefresh = true
            }
            // Swipe-to-refresh is on whether or not settings data exists.
            config.swipeRefresh = true

            webViewcus.setConfig(config)

            // Without a readable url the page load is skipped, but the ads below are still set up
            run loadUrl@{
                var url: String? = null
                try {
                    // Only missing arguments make this throw and end the load; a missing "url" key
                    // just leaves url null.
                    url = args!!.getString("url")
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                    return@loadUrl
                }
                try {
                    // getBoolean gives false when the key is absent, so screens pushed without the
                    // flag keep the BACK button.
                    if (args!!.getBoolean(API.FROM_BOTTOM)) {
                        if ((requireActivity() as HomeActivity).isMenuEnabled()) {
                            leftButtonType = AMSTitleBar.LeftButtonType.MENU
                            webViewcus.setLeftButton(leftButtonType)
                        } else {
                            leftButtonType = AMSTitleBar.LeftButtonType.NONE
                            webViewcus.setLeftButton(leftButtonType)

                        }
                    }
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }

                try {
                    if (!URLUtil.isNetworkUrl(url)) {
                        url = "http://$url"
                    }
                    webViewcus.loadWebUrl(url!!)

                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
            }


        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
        // AdView

        if(!APIData.getInstance().getSettingsData(requireContext())?.app_monetization?.android?.web_view_ads?.firstOrNull()?.ad_unit_id.isNullOrEmpty()){
            webViewcus.setAdsData(APIData.getInstance().getSettingsData(requireContext())?.app_monetization?.android?.web_view_ads?.firstOrNull()?.ad_unit_id!!,APIData.getInstance().getSettingsData(requireContext())?.app_monetization?.android?.web_view_ads?.firstOrNull()?.ad_position!!)
        }
    }

    /**
     * Only logs; real back handling is done by the dispatcher callback registered in onCreate.
     */
    override fun onBackPressed() {
        AMSUtils.showLogs("Back Pressed")
    }

    override fun onShowCustomApp() {
        (requireActivity() as HomeActivity).showCustomView()
    }

    override fun onHideCustomApp() {

    }

    override fun onLeftButtonClicked(leftButtonType: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButtonType, this)
    }

    /**
     * The new fragment gets only a url and no bottom-bar flag, so it keeps the BACK button and
     * back removes it from HomeActivity.
     */
    override fun onRedirectFragment(url: String) {
        AMSUtils.showLogs("Redirect Fragment")
        val webFragment = CustomWebFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        webFragment.arguments = bundle
        (requireActivity() as HomeActivity).addFragment(webFragment)
    }

    override fun onStartFilePickerActivity(intent: Intent?, requestCode: Int) {
        // The chosen file comes back through onActivityResult, which hands it to the web view.
        startActivityForResult(intent!!, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the picker result on so the web view can deliver the selected file to the page.
        webViewcus.onActivityResult_2(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        webViewcus.onStart()
    }

    override fun onStop() {
        super.onStop()
        webViewcus.onStop()
    }

    /**
     * Reloads the current page through the web view's own refresh.
     */
    fun onRefreshClicked() {
        webViewcus.onRefresh()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        CommonUtils.showLogsError("OnHidden")
        // Hidden fragments stay attached under show and hide transactions, so the web view is
        // paused and resumed here as well as in onStart and onStop, and back goes to the screen
        // shown instead.
        backCallback?.isEnabled = !hidden
        if (hidden) {
            webViewcus.onPause()
        } else {
            webViewcus.onResume()
        }
    }

    /**
     * Tells the base fragment which view model class to create alongside the SplashRepository
     * built above.
     */
    override fun getViewModel() = SplashViewModel::class.java
}
