package app.fenvodor.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fenvodor.android.R
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.databinding.FragmentCustomChatBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener
import com.google.gson.Gson

/**
 * Chat screen, opened from a chat bottom item or the settings' chat row. It shows the chat of the
 * first support module with module_status 1, or the no-chat image when none is active.
 */
class CustomChatFragment : BaseFragment<SplashViewModel, FragmentCustomChatBinding, SplashRepository>(),
    AMSTitleBarListener {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBarChat.setTitleBarListener(this)
        // This is the default heading; a POST_TITLE argument replaces it.
        binding.titleBarChat.setTitleBarHeading(getString(R.string.chat_with_us))
        try {
            val bundle = arguments
            if (bundle != null && bundle.getString(API.POST_TITLE) != null) {
                binding.titleBarChat.setTitleBarHeading(bundle.getString(API.POST_TITLE)!!)
            }
            // From the bottom bar the menu button or none is shown; pushed from settings, the
            // title bar keeps BACK.
            if (bundle != null && bundle.getBoolean(API.FROM_BOTTOM)) {
                // This cast needs a HomeActivity host. If it throws, the exception is caught below
                // and the left button is left as it was.
                if ((requireActivity() as HomeActivity).isMenuEnabled()) {
                    binding.titleBarChat.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                } else {
                    binding.titleBarChat.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                }
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }

        val supportModules = APIData.getInstance().getSettingsData(requireContext())
            ?.billing?.subscription_add_ons?.customer_support_modules
        // Modules count only while the whole support add-on has status 1. Each module must also
        // have module_status 1.
        val activeModule = if (supportModules?.status == 1)
            // Only the first active module is shown; any later active ones are ignored.
            supportModules.data?.firstOrNull { it.module_status == 1 } else null
        // Both views are set each time, so exactly one of the image and the chat is visible.
        binding.imgNoBlog.visibility = if (activeModule == null) View.VISIBLE else View.GONE
        binding.chatwebview.visibility = if (activeModule == null) View.GONE else View.VISIBLE
        // The module name is one of API.ZENDESK_CHAT, LIVE_CHAT, CUSTOM_URL, CUSTOM_SCRIPT,
        // INTERCOM_CHAT or TAWK_TO; its module_data goes to the chat view as the settings' JSON.
        if (activeModule != null) {
            // A null module name is passed as an empty string. A null module_data is serialized by
            // Gson as the text "null".
            binding.chatwebview.loadChat(activeModule.module ?: "", Gson().toJson(activeModule.module_data))
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton, this)
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomChatBinding = FragmentCustomChatBinding.inflate(inflater, container, false)

    override fun getFragmentRepository(): SplashRepository =
        SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModel(): Class<SplashViewModel> = SplashViewModel::class.java
}
