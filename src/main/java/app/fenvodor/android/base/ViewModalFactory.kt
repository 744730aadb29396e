/*
 * Builds SplashViewModel from the repository it was given, and every other requested class throws
 * IllegalArgumentException.
 */
package app.fenvodor.android.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.viewmodel.SplashViewModel

class ViewModalFactory constructor(
    private val repository: BaseRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when{
            // The cast to SplashRepository is unchecked until run time. A different BaseRepository
            // makes this branch throw ClassCastException, and a request for ViewModel itself also
            // matches here.
            modelClass.isAssignableFrom(SplashViewModel::class.java) ->
                SplashViewModel(repository as SplashRepository) as T
            else -> throw IllegalArgumentException("------ViewModel Class not found!")
        }

    }
}
