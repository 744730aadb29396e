package app.fenvodor.android.ui.adapters

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.fenvodor.android.network.AdminInterface
import app.fenvodor.android.network.models.AllAppsModel
import app.fenvodor.android.network.response.Data

/**
 * Pages of the user's apps from the admin API, numbered from 1. The search term is read on every
 * load, so a refresh picks up the one last set.
 */
class AllAppsPagingSource(
    private val apiService: AdminInterface,
    private val search: () -> String
) : PagingSource<Int, Data>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        return try {
            // The first load has no key, so it starts at page 1.
            val currentPage = params.key ?: 1
            val response = apiService.fetchApps(HEADERS, AllAppsModel(currentPage, LIMIT, search()))
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                // A non-2xx reply or an empty body becomes a load error rather than an empty page.
                LoadResult.Error(Exception("Please try again later"))
            } else {
                // The server's page data tells whether more pages follow.
                LoadResult.Page(
                    data = body.data,
                    prevKey = if (currentPage == 1) null else currentPage - 1,
                    nextKey = if (body.page_data.current_page < body.page_data.last_page) currentPage + 1 else null
                )
            }
        } catch (e: Exception) {
            // Network and parsing failures end as LoadResult.Error, so the adapter shows an error
            // state instead of throwing.
            LoadResult.Error(e)
        }
    }

    /**
     * With no refresh key, every refresh restarts at page 1, so a changed search term is listed
     * from the top.
     */
    override fun getRefreshKey(state: PagingState<Int, Data>): Int? = null

    companion object {
        /**
         * This many apps are requested per page.
         */
        const val LIMIT = 20
        // The admin API is reached only in demo mode, so it takes the same demo token as the
        // content API's demo requests.
        val HEADERS = mapOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json",
            "X-App-Demo-Token" to "YOUR_DEMO_TOKEN"
        )
    }
}
