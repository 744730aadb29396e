/*
 * Shows the terms and conditions inside HomeActivity by hosting a SimpleWebViewFragment instead of
 * drawing the page itself. onViewCreated builds the web fragment's arguments (the URL from API,
 * navigation disabled, and a header string) and adds it to HomeActivity's home_container.
 * onDestroyView removes that same instance again. onResume and onPause hide the bottom bar and
 * bring it back while this screen is in the foreground.
 */
package app.fenvodor.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.fenvodor.android.R
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.databinding.FragmentTermsAndConditionsBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel

class TermsAndConditionsFragment : BaseFragment<SplashViewModel, FragmentTermsAndConditionsBinding, SplashRepository>()  {
    /**
     * Kept so onDestroyView can remove the exact instance it added; it is null when none is
     * showing.
     */
    private var simpleWebViewFragment: SimpleWebViewFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        val bundle = Bundle()
        bundle.putString("url", API.termsAndConditionsUrl)
        bundle.putBoolean("disableNav", true)
        bundle.putString("header", resources.getString(R.string.terms_and_conditions_header))
        val simpleWebViewFragment = SimpleWebViewFragment()
        simpleWebViewFragment.arguments = bundle
        this.simpleWebViewFragment = simpleWebViewFragment
        // The web view goes into home_container, which belongs to HomeActivity's layout, not this
        // fragment's view, so it is removed with this fragment's view.
        fragmentTransaction?.add(R.id.home_container, simpleWebViewFragment)
        fragmentTransaction?.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, where commit would throw.
        simpleWebViewFragment?.let { activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commitAllowingStateLoss() }
        simpleWebViewFragment = null
    }

    override fun onResume() {
        // The cast requires the host to be HomeActivity; any other host throws ClassCastException.
        super.onResume()
        (activity as HomeActivity).hideBottomBar()
    }

    override fun onPause() {
        // Pairs with onResume so the bottom bar comes back whenever this screen leaves the
        // foreground, including when another fragment covers it.
        super.onPause()
        (activity as HomeActivity).showBottomBar()
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTermsAndConditionsBinding = FragmentTermsAndConditionsBinding.inflate(inflater, container, false)

    override fun getFragmentRepository(): SplashRepository =
        SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModel(): Class<SplashViewModel> = SplashViewModel::class.java

    }
