/*
 * Backs the splash screen by loading token, settings, posts, pages, categories and tags from
 * SplashRepository and publishing each result as a Resource. Each fetch method launches a
 * coroutine in viewModelScope, awaits the matching repository call and writes the result into a
 * private MutableLiveData, which observers read through a read-only LiveData getter. Every method
 * apart from getToken takes a master token string and passes it to the repository unchanged. A
 * separate paged post stream is built from queryMap and postListener, so the listener must be set
 * before that stream is collected.
 */
package app.fenvodor.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.fenvodor.android.network.Resource
import app.fenvodor.android.network.response.Categories
import app.fenvodor.android.network.response.GetAllPagesResponseList
import app.fenvodor.android.network.response.GetAllPostResponse
import app.fenvodor.android.network.response.MasterTokenResponse
import app.fenvodor.android.network.response.Tags
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.adapters.PostPagingListener
import app.fenvodor.android.ui.adapters.PostPagingSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SplashViewModel(private val repository: SplashRepository) : ViewModel() {

    /**
     * The paging factory reads this with !!, so it must be non-null whenever a PostPagingSource is
     * created, or a NullPointerException is thrown.
     */
    var postListener: PostPagingListener?=null
    private val _getTokenResponse: MutableLiveData<Resource<MasterTokenResponse>> =
        MutableLiveData()

    private val _getSettings: MutableLiveData<Resource<SettingsResponse>> =
        MutableLiveData()

    private val _getAllPosts: MutableLiveData<Resource<List<GetAllPagesResponseList>>> =
        MutableLiveData()

    private val _getAllPostsQuery: MutableLiveData<Resource<GetAllPostResponse>> =
        MutableLiveData()

    private val _getPostDetails: MutableLiveData<Resource<GetAllPagesResponseList>> =
        MutableLiveData()

    private val _getAllPages: MutableLiveData<Resource<List<GetAllPagesResponseList>>> =
        MutableLiveData()

    private val _getPagesDetails: MutableLiveData<Resource<GetAllPagesResponseList>> =
        MutableLiveData()

    private val _getAllCategories: MutableLiveData<Resource<List<Categories>>> =
        MutableLiveData()

    private val _getAllTags: MutableLiveData<Resource<List<Tags>>> =
        MutableLiveData()
    /**
     * The factory hands this map object to each new PostPagingSource it creates, so whatever the
     * map holds at creation time is what that source receives.
     */
    var  queryMap: HashMap<String, String> = HashMap()

    /**
     * The factory runs lazily, on first collection and again after each invalidation, so
     * postListener and queryMap are read at those moments rather than at construction. cachedIn
     * keeps loaded pages across collectors until viewModelScope is cancelled; pageSize 2 requests
     * two items per page.
     */
    val listData: Flow<PagingData<GetAllPagesResponseList>> = Pager(
        config = PagingConfig(pageSize = 2),
        pagingSourceFactory = {
            PostPagingSource(repository,(queryMap),postListener!!)
        }
    ).flow.cachedIn(viewModelScope)



    val getTokenResponse: LiveData<Resource<MasterTokenResponse>>
        get() = _getTokenResponse

    /**
     * viewModelScope runs on the main dispatcher, which is why setting value directly is allowed;
     * the returned Job lets callers cancel or await the request.
     */
    fun getToken() = viewModelScope.launch {
        _getTokenResponse.value = repository.getTokens()

    }

    val getSetting: LiveData<Resource<SettingsResponse>>
        get() = _getSettings

    fun getSettings(masterToken: String) = viewModelScope.launch {
        _getSettings.value = repository.getSettings(masterToken)

    }

    val getAllPosts: LiveData<Resource<List<GetAllPagesResponseList>>>
        get() = _getAllPosts

    fun getAllPosts(masterToken: String) = viewModelScope.launch {
        _getAllPosts.value = repository.getAllPosts(masterToken)
    }

    val getAllPostsQuery: LiveData<Resource<GetAllPostResponse>>
        get() = _getAllPostsQuery

    /**
     * queryData goes straight to the repository and is separate from queryMap, which only feeds
     * the paged stream.
     */
    fun getAllPostsQuery(masterToken: String, queryData: Map<String,String>) = viewModelScope.launch {
           _getAllPostsQuery.value = repository.getAllPostsQuery(masterToken,queryData)
    }
    val getPostDetails: LiveData<Resource<GetAllPagesResponseList>>
        get() = _getPostDetails

    fun getPostDetails(masterToken: String, id: String) = viewModelScope.launch {
        _getPostDetails.value = repository.getPost(masterToken, id)
    }
    val getAllPages: LiveData<Resource<List<GetAllPagesResponseList>>>
        get() = _getAllPages

    fun getAllPages(masterToken: String) = viewModelScope.launch {
        _getAllPages.value = repository.getAllPages(masterToken)
    }

    val getPagesDetails: LiveData<Resource<GetAllPagesResponseList>>
        get() = _getPagesDetails

    fun getPagesDetails(masterToken: String, id: String) = viewModelScope.launch {
        _getPagesDetails.value = repository.getPages(masterToken, id)
    }

    val getAllCategories: LiveData<Resource<List<Categories>>>
        get() = _getAllCategories

    fun getAllCategories(masterToken: String) = viewModelScope.launch {
        _getAllCategories.value = repository.getAllCategories(masterToken)
    }

    val getAllTags: LiveData<Resource<List<Tags>>>
        get() = _getAllTags

    fun getAllTags(masterToken: String) = viewModelScope.launch {
        _getAllTags.value = repository.getAllTags(masterToken)
    }

    /**
     * This must run before listData is first collected, because the paging factory dereferences
     * postListener with !!.
     */
    fun  setPageListener(listener: PostPagingListener){
        postListener = listener
    }

}
