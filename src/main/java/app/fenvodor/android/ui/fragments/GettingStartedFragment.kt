/*
 * Shows a getting-started screen whose continue button swaps MyAppsFragment into the activity's
 * container. The three overrides give BaseFragment the inflated binding, a SplashRepository over
 * ApiInterface, and the SplashViewModel class.
 */
package app.fenvodor.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.fenvodor.android.R
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.databinding.FragmentGettingStartedBinding
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.viewmodel.SplashViewModel

class GettingStartedFragment : BaseFragment<SplashViewModel, FragmentGettingStartedBinding, SplashRepository>() {

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGettingStartedBinding =
        FragmentGettingStartedBinding.inflate(inflater, container, false)

    override fun getFragmentRepository() = SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModel() = SplashViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnContinue.setOnClickListener {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            // replace removes the fragments currently in R.id.container and adds a new
            // MyAppsFragment. Nothing is added to the back stack, so Back does not reverse this
            // change.
            transaction.replace(R.id.container, MyAppsFragment())
            // commit runs the transaction asynchronously on the main thread, and it throws if the
            // activity state has already been saved.
            transaction.commit()
        }
    }

}
