/*
 * Keeps one search term for two paths. setBody stores the term and fetches its first page as a
 * plain Response, while the Pager's sources read the term through a lambda each time they load.
 * Both use the paging source's headers and page size, so the search and the paged list ask the
 * server the same way.
 */
package app.fenvodor.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.network.AdminInterface
import app.fenvodor.android.network.models.AllAppsModel
import app.fenvodor.android.network.response.AllAppsResponse
import app.fenvodor.android.network.response.Data
import app.fenvodor.android.ui.adapters.AllAppsPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * The user's apps from the admin API: a paged list, and the first page for a search term.
 */
class AdminViewModel(private val apiService: AdminInterface) : ViewModel() {

    /**
     * Starts empty, so the paged list loads with an empty search until setBody is called.
     */
    private var search = ""

    private val _getSearch: MutableLiveData<Response<AllAppsResponse>> = MutableLiveData()

    val getSearch: LiveData<Response<AllAppsResponse>>
        get() = _getSearch

    /**
     * Keeps the term for the paged list's next refresh and fetches its first page into getSearch.
     */
    fun setBody(search: String) {
        this.search = search
        viewModelScope.launch {
            try {
                // A non-success response is still posted, so observers must check it. A thrown
                // error is only reported, and getSearch keeps its last value.
                _getSearch.value = apiService.fetchApps(
                    AllAppsPagingSource.HEADERS,
                    AllAppsModel(1, AllAppsPagingSource.LIMIT, search)
                )
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
        }
    }

    /**
     * Each call builds a new Pager and flow, so a screen should collect one flow and refresh it
     * rather than call this again.
     */
    fun getListData(): Flow<PagingData<Data>> = Pager(
        config = PagingConfig(pageSize = AllAppsPagingSource.LIMIT),
        pagingSourceFactory = { AllAppsPagingSource(apiService) { search } }
    ).flow.cachedIn(viewModelScope)
}
