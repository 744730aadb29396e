/*
 * Shows one web page in an AMSSimpleWebView under the fixed heading "Terms & Conditions". The
 * address comes from the "url" argument, which SettingsFragment fills when its terms row is
 * tapped. The BaseFragment hooks supply the binding, repository and view model class as in the
 * other fragments.
 */
package app.fenvodor.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.databinding.FragmentSimpleWebViewBinding
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.appmysite.baselibrary.webview.AMSSimpleWebView

class SimpleWebViewFragment : BaseFragment<SplashViewModel, FragmentSimpleWebViewBinding, SplashRepository>() {

    /**
     * Assigned from the binding in onViewCreated before any use.
     */
    private lateinit var webViewcus: AMSSimpleWebView
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSimpleWebViewBinding = FragmentSimpleWebViewBinding.inflate(inflater, container, false)



    override fun getFragmentRepository(): SplashRepository =
        SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            AMSUtils.showLogs("WebviewMain", "ActivityCreated")
            val args = arguments
            webViewcus = binding.simpleWebview
            webViewcus.setTitleHeading("Terms & Conditions")
            try {
                // A missing arguments bundle throws here; the inner catch logs it and nothing is
                // loaded.
                var url = args!!.getString("url")
                if (!URLUtil.isNetworkUrl(url)) {
                    url = "http://$url"
                }
                webViewcus.loadWebUrl(url!!)
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    override fun getViewModel(): Class<SplashViewModel> = SplashViewModel::class.java

}
