package app.fenvodor.android

import androidx.lifecycle.ViewModelProvider
import app.fenvodor.android.network.ApiInterface

/**
 * Keeps the API service for paging view models; this class declares no members of its own.
 */
class PagingModelFactory constructor(private val apiService: ApiInterface) :
    ViewModelProvider.Factory {
}
