/*
 * Loads posts for the Paging library from the repository's getAllPostsQuery, one page per call,
 * and keeps only posts whose status is publish. Each load writes a skip offset into the shared
 * queryMap, decodes the response into GetAllPostResponse, and hands that page's category and tag
 * values to pagingListener. Page keys start at 1. A page shorter than API.POST_LIMIT ends loading,
 * and a failed request or any thrown exception becomes a LoadResult.Error.
 */
package app.fenvodor.android.ui.adapters

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.Resource
import app.fenvodor.android.network.models.ValueListFilter
import app.fenvodor.android.network.response.GetAllPagesResponseList
import app.fenvodor.android.network.response.GetAllPostResponse
import app.fenvodor.android.repository.SplashRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PostPagingSource(
    private val repository: SplashRepository,
    private val queryMap: HashMap<String, String>,
    private val pagingListener: PostPagingListener
) : PagingSource<Int, GetAllPagesResponseList>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GetAllPagesResponseList> {
        try {

            // Page n skips (n - 1) × API.POST_LIMIT posts, so page 3 skips two pages' worth. The
            // queryMap from the constructor is changed in place, so its skip value always belongs
            // to the latest load.
            val currentPage = params.key ?: 1
            // A null token throws at the !! below, and the catch turns that into LoadResult.Error.
            val token = APIData.getInstance().tokenMaster
            val previousPage = currentPage - 1
            var count = API.POST_LIMIT * previousPage
            queryMap.put("skip",count.toString())
            val responsePrevPage = if (currentPage == 1) null else currentPage - 1

            return when (val response = repository.getAllPostsQuery(token!!, queryMap)) {
                is Resource.Success -> {
                    // response.value is written to JSON and read back as GetAllPostResponse, which
                    // maps fields by name onto that type.
                    val gson = Gson()
                    val jsonItem = gson.toJson(response.value)
                    val responseType: TypeToken<GetAllPostResponse> =
                        object : TypeToken<GetAllPostResponse>() {}
                    val postResponse: GetAllPostResponse = gson.fromJson(jsonItem, responseType.type)

                    var filteredList: MutableList<GetAllPagesResponseList> = mutableListOf()
                    if(null!=pagingListener) {
                        if (null != postResponse && null != postResponse.listposts) {
                            // A new filter object is built on every load, so the listener gets
                            // only the latest page's values.
                            val valueList = ValueListFilter()
                            for (item in postResponse.listposts) {
                                if (null != item.status && item.status.equals("publish")) {
                                    filteredList.add(item)
                                }
                            }

                            if (null != postResponse.attributes && postResponse.attributes.isNotEmpty()) {
                                for (item in postResponse.attributes) {
                                    if (item != null) {
                                        // Only the attribute ids category and post_tag are used;
                                        // when several attributes share one id, the last one wins.
                                        if (item?.id.equals("category")) {
                                            valueList.categoriesList = item.values
                                        } else if (item?.id.equals("post_tag")) {
                                            valueList.tagList = item.values
                                        }
                                    }
                                }
                            }
                            pagingListener.loadCategoryandTags(valueList)
                        }
                    }
                    // A null listposts throws here and ends as LoadResult.Error. If the server
                    // sends POST_LIMIT posts, nextKey is currentPage + 1; with one fewer, it is
                    // null and loading stops.
                    val nextResponsePage = if (postResponse.listposts!!.isNotEmpty()) {
                        // Loading continues while the server sends full pages, whether or not
                        // unpublished posts were dropped from this one.
                        if(postResponse.listposts!!.size >= API.POST_LIMIT){
                            currentPage + 1
                        }else{
                            null
                        }
                    } else {
                        null
                    }

                    // filteredList can be empty while nextKey is set, when every post on a full
                    // page is unpublished.
                    return LoadResult.Page(
                        data = filteredList,
                        prevKey = responsePrevPage,
                        nextKey = nextResponsePage
                    )

                }
                is Resource.Failure -> LoadResult.Error(Exception("Please try again later"))
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    /**
     * Refresh always restarts from page 1, wherever the list was scrolled.
     */
    override fun getRefreshKey(state: PagingState<Int, GetAllPagesResponseList>): Int? {
        AMSUtils.showLogs("In refresh Listener")
        return 1
    }

}
