/*
 * Base for fragments that pair a view binding with a view model built from a repository.
 * onCreateView asks the subclass for the binding, the repository and the view model class, then
 * builds the view model through ViewModalFactory. binding and viewModel are therefore unset until
 * onCreateView has run.
 */
package app.fenvodor.android.base

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.fenvodor.android.network.RemoteDataSource

abstract class BaseFragment<VM : ViewModel, B : ViewBinding, R : BaseRepository> : Fragment() {
    protected lateinit var binding: B
    protected lateinit var viewModel: VM
    /**
     * Each fragment instance creates its own RemoteDataSource.
     */
    protected val remoteDataSource = RemoteDataSource()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = getFragmentBinding(inflater,container)
        // ViewModalFactory only builds SplashViewModel, so getFragmentRepository must return a
        // SplashRepository and getViewModel must name a class it accepts, or the next line throws.
        val factory = ViewModalFactory(getFragmentRepository())
        // The view model is scoped to this fragment, so later calls while the fragment lives get
        // back the same instance.
        viewModel = ViewModelProvider(this,factory).get(getViewModel())
        return binding.root
    }

    fun getResourceDrawable(idValue:Int):Drawable{
        return resources.getDrawable(idValue)
    }

    abstract fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): B

    abstract fun getFragmentRepository(): R

    abstract fun getViewModel(): Class<VM>
}
