package app.fenvodor.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.fenvodor.android.MainActivity
import app.fenvodor.android.R
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.base.utils.ViewUtils.startNewActivity
import app.fenvodor.android.databinding.FragmentConsentBinding
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel
import com.appmysite.baselibrary.consentview.AMSConsentListener

/**
 * Consent form shown by LaunchScreen while the form is on and "consentData" is still "0", with the
 * settings' title and text (or the app's own consent strings when they are empty). Accept
 * saves "1" under "consentData", so later launches go straight to Home; close leaves the app
 * without saving.
 */
class ConsentFragment : BaseFragment<SplashViewModel, FragmentConsentBinding, SplashRepository>(),
    AMSConsentListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back is taken and ignored, so the form can only be left by accepting or closing it.
        requireActivity().onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host's group is hidden only when the host is MainActivity; under any other host this
        // step is skipped.
        if (activity is MainActivity) {
            (activity as MainActivity).group.visibility = View.GONE
        }
        binding.consentView.setConsentListener(this)
        try {
            // A null anywhere along this chain leaves consentForm null, and both texts fall back
            // to the app's strings.
            val consentForm = APIData.getInstance().getSettingsData(requireContext())
                ?.billing?.subscription_add_ons?.consent_form_feature?.data
            // An empty title counts as missing, the same as null.
            binding.consentView.setConsentTitle(consentForm?.form_title.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.consent_head))
            binding.consentView.setConsentDescription(consentForm?.form_description.takeUnless { it.isNullOrEmpty() } ?: getString(R.string.consent_text))
        } catch (e: Exception) {
            // A failure here is reported, and the form stays usable with whatever text it already
            // has.
            AMSUtils.showException(e)
        }
    }

    override fun onAcceptClicked() {
        // The flag is saved before Home starts, so a later launch skips the form even if this one
        // ends at once.
        CMSSharePreferences.saveStringSharedPreferences("1", "consentData", requireContext())
        requireActivity().startNewActivity(HomeActivity::class.java)
    }

    override fun onCloseClicked() {
        // Nothing is saved here, so the form is shown again on the next launch.
        requireActivity().finish()
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConsentBinding = FragmentConsentBinding.inflate(inflater, container, false)

    override fun getFragmentRepository(): SplashRepository =
        SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModel(): Class<SplashViewModel> = SplashViewModel::class.java
}
