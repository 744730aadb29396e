/*
 * Sign-up screen that has no view logic of its own and only supplies the BaseFragment hooks:
 * binding, repository and view model class.
 */
package app.fenvodor.android.ui.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.databinding.FragmentSignupBinding
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.viewmodel.SplashViewModel

class SignupFragment : BaseFragment<SplashViewModel, FragmentSignupBinding, SplashRepository>() {

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSignupBinding = FragmentSignupBinding.inflate(inflater, container, false)

    /**
     * Each call builds a new repository over the ApiInterface client from the base class's
     * remoteDataSource.
     */
    override fun getFragmentRepository(): SplashRepository =
        SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun getViewModel(): Class<SplashViewModel> = SplashViewModel::class.java
}
