/*
 * Provides a forgotten-password screen that only inflates FragmentForgetPasswordBinding and gives
 * BaseFragment a SplashRepository over ApiInterface and the SplashViewModel class. It adds no
 * listeners or logic of its own.
 */
package app.fenvodor.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.databinding.FragmentForgetPasswordBinding
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.viewmodel.SplashViewModel

class ForgetPasswordFragment : BaseFragment<SplashViewModel, FragmentForgetPasswordBinding, SplashRepository>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentForgetPasswordBinding =
        FragmentForgetPasswordBinding.inflate(inflater, container, false)

    override fun getFragmentRepository() = SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModel() = SplashViewModel::class.java

}
