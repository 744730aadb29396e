package app.fenvodor.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.fenvodor.android.network.ApiInterface

/**
 * Keeps the API service for paging view models; it builds none of its own, so any class requested
 * throws IllegalArgumentException.
 */
class PagingModelFactory constructor(private val apiService: ApiInterface) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
