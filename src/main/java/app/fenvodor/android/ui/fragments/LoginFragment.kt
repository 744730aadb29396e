/*
 * Gives BaseFragment a FragmentLoginBinding, a SplashRepository over ApiInterface and the
 * SplashViewModel class, and adds no behaviour of its own. onActivityCreated only passes control
 * to the superclass.
 */
package app.fenvodor.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.databinding.FragmentLoginBinding
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.viewmodel.SplashViewModel

class LoginFragment : BaseFragment<SplashViewModel, FragmentLoginBinding, SplashRepository>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginBinding {
        return  FragmentLoginBinding.inflate(inflater, container, false)
    }

    /**
     * This is the same repository and view model pairing that LaunchScreen and MultiSiteFragment
     * use.
     */
    override fun getFragmentRepository(): SplashRepository {
        val api = remoteDataSource.buildApi(ApiInterface::class.java)
        return SplashRepository(api)
    }

    override fun getViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }
}
