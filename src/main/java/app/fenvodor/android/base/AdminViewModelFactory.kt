/*
 * Hands ViewModelProvider an AdminViewModel built on the given AdminInterface, and any class it
 * cannot match throws IllegalArgumentException.
 */
package app.fenvodor.android.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fenvodor.android.network.AdminInterface
import app.fenvodor.android.ui.viewmodel.AdminViewModel

class AdminViewModelFactory constructor(
    private val apiService: AdminInterface
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for ViewModel itself also passes this check and gets an AdminViewModel.
        if(modelClass.isAssignableFrom(AdminViewModel::class.java)){
            return  AdminViewModel(apiService) as T
        }else{
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
