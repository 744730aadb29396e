/*
 * Shows a paged list of posts in one of two views: a two-column grid (postListGridView2 with
 * postRecGrid) or a single-column list (postListGridView1 with postRecAd). Both adapters are fed
 * from the same viewModel.listData. The arguments decide the title, the left button, and whether
 * all posts are shown or only a category, tag or search subset. getPostDataSort builds the query
 * from the sort value, search text and comma-joined category and tag ids, passes it to the view
 * model, and restarts the two collectors. The sort and filter screens are separate fragments whose
 * results come back through the activity-scoped FilterViewModel, and the load states of the
 * adapters decide which list, the empty image or the progress bar is shown.
 */
package app.fenvodor.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.fenvodor.android.R
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.base.utils.ViewUtils.showSnackBar
import app.fenvodor.android.databinding.FragmentPostBlogListBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.models.ValueListFilter
import app.fenvodor.android.network.response.GetAllPagesResponseList
import app.fenvodor.android.network.response.GetAllPostsResponseItem
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.adapters.PostPagingListAdapter
import app.fenvodor.android.ui.adapters.PostPagingListener
import app.fenvodor.android.ui.viewmodel.FilterViewModel
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.appmysite.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.appmysite.baselibrary.titlebar.AMSTitleBar.RightButtonType
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PostBlogListFragment : BaseFragment<SplashViewModel, FragmentPostBlogListBinding, SplashRepository>(),
    AMSTitleBarListener,PostPagingListener{

    /**
     * Scoped to the activity, so the sort and filter fragments opened from here can publish
     * results that the observers in onViewCreated receive.
     */
    private val filterViewModel: FilterViewModel by activityViewModels()

    private var postList = emptyList<GetAllPostsResponseItem>()
    /**
     * Attached to the single-column postListGridView1, while postRecGrid goes to the two-column
     * postListGridView2. Both are created in setUpGridView and must exist before getPostDataSort
     * starts collecting, because the collectors dereference them with !!.
     */
    var postRecAd: PostPagingListAdapter? = null
    var postRecGrid: PostPagingListAdapter? = null
    /**
     * Holds the two collectors started by getPostDataSort; they are cancelled before new ones are
     * launched, so pages from an older query stop reaching the adapters.
     */
    private var listJobs: List<Job> = emptyList()
    /**
     * When true, the category, tag and search arguments are not read, so the query carries empty
     * filters and the default search value.
     */
    private var allPostsBool = false
    /**
     * Starts as grid, is overridden by the post settings style (true only for exactly "grid"), and
     * is then toggled by the grid and list buttons.
     */
    private var isGrid = true
    private var titleHeading: String? = "Blogs"

    /**
     * Category ids actually sent as filter[category]; taken from the arguments first and later
     * replaced by filter results, depending on isCategory and isTags.
     */
    private var categoryArrayList: ArrayList<String>? = null
    private var tagsArrayList: ArrayList<String>? = null

    /**
     * Ids picked in the filter screen; they are passed back to the filter screen whenever it is
     * reopened.
     */
    private var categoryIdList: ArrayList<String>  = arrayListOf()
    private var tagsIdList: ArrayList<String>  = arrayListOf()

    private var storedSearch: ArrayList<String>? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private val isSwipeRefresh = true

    private var token: String? = null
    /**
     * Mapped to "desc", "asc" or "featured" in the query; replaced only by a latestSort value that
     * arrives after the sort button was tapped.
     */
    private var sortingValue : APIData.SORTING = APIData.SORTING.DESC
    private var searchValue: String? = ""
    private var fromSearch = false

    /**
     * Set when a filter or sort result triggers a reload, so that gridLoadStates scrolls to the
     * top once the new data has loaded and then clears it.
     */
    private var isRefresh = false

    /**
     * Guard flags. A LiveData observer also receives the current value as soon as it starts
     * observing, so without them an old filter or sort result would reload the list every time the
     * view is created.
     */
    private var isFilterClicked = false
    private var isSortClicked = false



    /**
     * Records which argument list opened the screen; filter results then replace only the other
     * list, so the originating category or tag stays fixed.
     */
    private var isTags = false
    private var isCategory = false

    /**
     * One map instance is reused: getPostDataSort overwrites every key, and swipe refresh hands
     * the same map to the view model again unchanged.
     */
    private val queryData = hashMapOf<String, String>()

    /**
     * Sent to the filter screen. Its isFrom flags are set in onViewCreated and its lists arrive
     * through loadCategoryandTags.
     */
    private  val valueModelFilter : ValueListFilter = ValueListFilter()

    override fun getViewModel() = SplashViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPostBlogListBinding.inflate(inflater, container, false)

    override fun getFragmentRepository(): SplashRepository {
        return SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        postList = ArrayList()

        swipeRefresh = binding.swipeRefresh
        if (isSwipeRefresh) {
            swipeRefresh!!.isEnabled = true
            // The swipe indicator is turned off at once; progress is shown by progressBar through
            // gridLoadStates instead.
            swipeRefresh!!.setOnRefreshListener {
                swipeRefresh!!.isRefreshing = false
                onRefreshButtonClick()
            }
        } else {
            swipeRefresh!!.isEnabled = false
        }

        // Missing settings or a missing style keep the grid default; the comparison is
        // case-sensitive, so any other value selects the list.
        val settingData = APIData.getInstance().getSettingsData(requireContext())
        if (settingData?.post_settings != null) {
            if (settingData.post_settings?.postsViewStyle != null) {
                isGrid = settingData.post_settings?.postsViewStyle.equals("grid")
            }
        }

        // Each argument read is wrapped so that a bad value is only logged; for ALL_POSTS the
        // fallback is false.
        try {
            if (bundle != null && bundle.containsKey(API.ALL_POSTS)) {
                allPostsBool = bundle.getBoolean(API.ALL_POSTS)
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
            allPostsBool = false
        }



        // Search is shown by default and removed only for a search-result screen that has no
        // category or tag list.
        binding.titleBarPosts.setRightButton(RightButtonType.SEARCH)

        // post list title
        if (bundle != null) {
            try {
                if (bundle.containsKey(API.POST_TITLE)) {
                    titleHeading = bundle.getString(API.POST_TITLE)
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
        }

        if (!allPostsBool) {
            try {
                if (bundle != null && bundle.containsKey(API.CATEGORY_ID)) {
                    categoryArrayList = bundle.getStringArrayList(API.CATEGORY_ID)

                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
            try {
                if (bundle != null && bundle.containsKey(API.TAG_ID)) {
                    tagsArrayList = bundle.getStringArrayList(API.TAG_ID)
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
            try {
                if (bundle != null && bundle.containsKey(API.FROM_SEARCH)) {
                    fromSearch = bundle.getBoolean(API.FROM_SEARCH)
                }
                if (bundle != null && bundle.containsKey(API.SEARCH_VALUE)) {
                    searchValue = bundle.getString(API.SEARCH_VALUE)
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
        }

        if (!allPostsBool) {
            // Category takes precedence. With categories ["5"] and tags ["9"], only isCategory is
            // set, yet both lists still go into the first query.
            if (categoryArrayList != null && categoryArrayList!!.isNotEmpty()) {
                isCategory = true
                valueModelFilter.isFromCategory = true
            } else if (tagsArrayList != null && tagsArrayList!!.isNotEmpty()) {
                isTags = true
                valueModelFilter.isFromTags = true
            } else if (fromSearch) {
                binding.titleBarPosts.setRightButton(RightButtonType.NONE)
            }
        }

        // call post list api
        setUpGridView()
        // Must follow setUpGridView, since the collectors it starts submit into the adapters
        // created there.
        getPostDataSort()

        // Set Title Bar
        binding.titleBarPosts.setTitleBarHeading(titleHeading!!)
        binding.titleBarPosts.setTitleBarListener(this)

        // left button
        if (bundle != null) {
            // The left button changes only when FROM_BOTTOM is true, to MENU or NONE depending on
            // the activity; a failing cast to HomeActivity is caught and logged.
            try {
                if (bundle.containsKey(API.FROM_BOTTOM)) {
                    if (bundle.getBoolean(API.FROM_BOTTOM)) {
                        if ((requireActivity() as HomeActivity).isMenuEnabled())
                            binding.titleBarPosts.setLeftButton(LeftButtonType.MENU)
                        else
                            binding.titleBarPosts.setLeftButton(LeftButtonType.NONE)
                    }
                }

            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
        }


        // list view
        binding.imgList.setOnClickListener { v: View? ->
            isGrid = false
            binding.imgList.setImageDrawable(getResourceDrawable(R.drawable.menu_list_select))
            binding.imgGrid.setImageDrawable(getResourceDrawable(R.drawable.menu_grid))
            loadGridView()

        }

        // The sort screen gets the current value; isSortClicked lets the latestSort observer act
        // on the next result only.
        binding.imgSort.setOnClickListener {
            isSortClicked = true
            val sortingFragment = PostSortFragment()
            val bundle = Bundle()
            bundle.putSerializable(
                API.SORTING,
                sortingValue
            )
            sortingFragment.arguments = bundle
            (requireActivity() as HomeActivity).addFragment(sortingFragment)
        }

        // grid view
        binding.imgGrid.setOnClickListener { v: View? ->
            isGrid = true
            binding.imgList.setImageDrawable(getResourceDrawable(R.drawable.menu_list))
            binding.imgGrid.setImageDrawable(getResourceDrawable(R.drawable.menu_grid_select))
            loadGridView()
        }


        // The filter screen receives the ids chosen earlier plus valueModelFilter, so it opens
        // with the current selection and source flags.
        binding.imgFilter.setOnClickListener {
            isFilterClicked = true
            val filter = FilterFragment()
            val bundle = Bundle()
            if(categoryIdList != null){
                if(categoryIdList.size > 0){
                    bundle.putStringArrayList(API.CATEGORY_ID, categoryIdList)
                }
            }
            if(tagsIdList != null){
                if (tagsIdList.size > 0){
                    bundle.putStringArrayList(API.TAG_ID, tagsIdList)
                }
            }
            if(valueModelFilter != null){
                bundle.putSerializable(API.FILTER_DETAILS, valueModelFilter)
            }
            filter.arguments = bundle
            (requireActivity() as HomeActivity).addFragment(filter)
        }



        // A null value after a filter tap reloads with the lists unchanged. A non-null value
        // replaces the selected ids; empty or null lists become new empty lists.
        filterViewModel.applyFilter.observe(viewLifecycleOwner) { valueModel ->

            if (valueModel != null) {
                if (isFilterClicked) {
                    isRefresh = true
                    // These locals shadow the fields; the fields are reached through this.
                    val categoryIdList = valueModel.filterCategoryPostHashList
                    val tagsIdList = valueModel.filterTagPostHashList

                    if (categoryIdList != null && categoryIdList.isNotEmpty()) {
                        this.categoryIdList = categoryIdList
                        binding.imgFilter.setImageDrawable(getResourceDrawable(R.drawable.menu_filter_select))
                    } else
                        this.categoryIdList = arrayListOf()


                    if (tagsIdList != null && tagsIdList.isNotEmpty()) {
                        this.tagsIdList = tagsIdList
                        binding.imgFilter.setImageDrawable(getResourceDrawable(R.drawable.menu_filter_select))
                    } else
                        this.tagsIdList = arrayListOf()

                    // Example: opened from category ["5"], the filter returns categories ["7"] and
                    // tags ["3"]. tagsArrayList becomes ["3"] and categoryArrayList stays ["5"],
                    // so the query sends filter[category]=5 and filter[post_tag]=3.
                    if (isCategory) {
                        tagsArrayList = this.tagsIdList
                    } else if (isTags) {
                        categoryArrayList = this.categoryIdList
                    } else {
                        categoryArrayList = this.categoryIdList
                        tagsArrayList = this.tagsIdList
                    }

                    // With nothing left to filter by, the filter icon returns to its unselected
                    // image.
                    if (categoryArrayList.isNullOrEmpty() && tagsArrayList.isNullOrEmpty()) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.imgFilter.setImageDrawable(getResourceDrawable(R.drawable.menu_filter))
                    } else {
                        binding.progressBar.visibility = View.VISIBLE
                        // The icon is also reset when the only list the user controls is empty,
                        // because the fixed list from the arguments alone does not count as a user
                        // filter.
                        if (categoryArrayList.isNullOrEmpty() && isTags)
                            binding.imgFilter.setImageDrawable(getResourceDrawable(R.drawable.menu_filter))
                        if (tagsArrayList.isNullOrEmpty() && isCategory)
                            binding.imgFilter.setImageDrawable(getResourceDrawable(R.drawable.menu_filter))

                    }
                    getPostDataSort()
                    isFilterClicked = false
                }
            } else {

                if (isFilterClicked) {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.imgFilter.setImageDrawable(getResourceDrawable(R.drawable.menu_filter))
                    getPostDataSort()

                }
                isFilterClicked = false
            }

            // Runs on every emission, including the value delivered when observing starts.
            scrolltoPostion()
        }

   // The sort icon is marked as selected after any sort result, even when the chosen value is
   // DESC.
   filterViewModel.latestSort.observe(viewLifecycleOwner) {value->
            if(isSortClicked){
                isRefresh = true
                AMSUtils.showLogs("Latest Sort Called")
                binding.progressBar.visibility = View.VISIBLE
                sortingValue = value
                getPostDataSort()
                isSortClicked= false
                binding.imgSort.setImageDrawable(getResourceDrawable(R.drawable.menu_sort_select))
            }
            scrolltoPostion()
        }

    }

    private fun setUpGridView() {
        try {
            requireContext().let {
                 // Both adapters open the same page-detail screen on item click.
                 postRecAd = PostPagingListAdapter(it, false) { value->onItemClickedPageDetail(value) }
                 postRecGrid = PostPagingListAdapter(it, true) {value->onItemClickedPageDetail(value) }

                // Registers this fragment as the view model's PostPagingListener; its
                // loadCategoryandTags stores the available lists into valueModelFilter.
                viewModel.setPageListener(this)

                // Both adapters report to one handler, which checks the item count of postRecGrid
                // only; since both are fed from the same listData, that count stands for either
                // view.
                postRecAd!!.addLoadStateListener { loadStates: CombinedLoadStates -> gridLoadStates(loadStates) }
                postRecGrid!!.addLoadStateListener { loadStates: CombinedLoadStates -> gridLoadStates(loadStates) }
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
            binding.progressBar.visibility = View.GONE
        }



        try {
            // The grid gets two columns and a horizontal divider drawable; the list gets a
            // one-column GridLayoutManager.
            binding.postListGridView2.layoutManager =  GridLayoutManager(activity,2)
            binding.postListGridView2.adapter = postRecGrid

            val itemDecorator = DividerItemDecoration(activity,DividerItemDecoration.HORIZONTAL)
            itemDecorator.setDrawable(getResourceDrawable(R.drawable.dr_divider_line))
            binding.postListGridView2.addItemDecoration(itemDecorator)

            binding.postListGridView1.layoutManager =  GridLayoutManager(activity,1)
            binding.postListGridView1.adapter = postRecAd

            // The progress bar is hidden here but shown again right away by getPostDataSort, which
            // onViewCreated calls next.
            binding.progressBar.visibility = View.GONE
            loadDataPaging()


        } catch (e: Exception) {
            AMSUtils.showException(e)
            binding.progressBar.visibility = View.GONE
        }
    }


    /**
     * Reacts to source.refresh, the load state of the PagingSource's initial or refreshed load.
     * NotLoading with items shows the view chosen by isGrid, NotLoading with no items shows
     * imgNoBlog, Loading hides everything behind the progress bar, and Error shows imgNoBlog with
     * a snackbar.
     */
    private fun gridLoadStates(loadStates: CombinedLoadStates) {
        val refreshState: LoadState = loadStates.source.refresh
        if (refreshState is LoadState.NotLoading) {
            AMSUtils.showLogs("Inside loading")
            if (postRecGrid!!.itemCount > 0) {
                binding.postListGridView2.visibility = View.VISIBLE
                showGridView()
                binding.imgNoBlog.visibility = View.GONE
                // The scroll to the top waits until refreshed data has arrived, so it applies to
                // the new first item.
                if (isRefresh){
                    scrolltoPostion()
                    isRefresh = false
                }

            } else {
                binding.postListGridView2.visibility = View.GONE
                binding.postListGridView1.visibility = View.GONE
                binding.imgNoBlog.visibility = View.VISIBLE
            }
            binding.progressBar.visibility = View.GONE
        } else if (refreshState is LoadState.Loading) {
            binding.postListGridView2.visibility = View.GONE
            binding.postListGridView1.visibility = View.GONE
            binding.imgNoBlog.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else if (refreshState is LoadState.Error) {
            binding.postListGridView2.visibility = View.GONE
            binding.postListGridView1.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.imgNoBlog.visibility = View.VISIBLE
            showSnackBar("Please try again later!")

        }
    }
    private fun showGridView(){
        if(isGrid){
            binding.postListGridView2.visibility = View.VISIBLE
            binding.postListGridView1.visibility = View.GONE
        }else{
            binding.postListGridView2.visibility = View.GONE
            binding.postListGridView1.visibility = View.VISIBLE
        }
    }


    /**
     * Resets the screen to its loading state, then rebuilds the query only when a stored master
     * token is non-empty.
     */
    private fun getPostDataSort() {


        postList = ArrayList()
        binding.imgNoBlog.visibility = View.GONE
        showGridView()
        binding.relativeTop.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE

        token = CMSSharePreferences.getStringSharedPreferences("masterToken", requireContext())

        if (token!!.isNotEmpty()) {
            // The when covers all three SORTING values, so sort is always one of the three
            // strings.
            val sort = when (sortingValue) {
                APIData.SORTING.DESC -> "desc"
                APIData.SORTING.ASC -> "asc"
                APIData.SORTING.FEATURE -> "featured"
            }
            var tagString = ""
            var catString = ""

            // Builds a comma-joined string: ["5","8"] gives "5,8"; a null or empty list leaves the
            // string "".
            categoryArrayList?.let {
                if(it.size > 0){
                    for( i in 0 until it.size){
                        if(i == 0){
                            catString = it[i]
                        }else{
                            catString = catString+","+it[i]
                        }
                    }
                }
            }

            tagsArrayList?.let {
                if(it.size > 0){
                    for( i in 0 until it.size){
                        if(i == 0){
                            tagString = it[i]
                        }else{
                            tagString = tagString+","+it[i]
                        }
                    }
                }
            }

            // Paging always starts at skip "0" with API.POST_LIMIT per page; an empty filter value
            // is still sent under its key.
            queryData["sorting"] = sort
            queryData["search"] = searchValue!!
            queryData["limit"] = API.POST_LIMIT.toString()
            queryData["skip"] = "0"
            queryData["filter[category]"] = catString
            queryData["filter[post_tag]"] = tagString

            viewModel.queryMap = queryData
            // the refresh starts the new load at once, so it comes after the query is rebuilt
            clearAdapter()

            binding.progressBar.visibility = View.VISIBLE
            // The collectors of an earlier query stop, and both end with the view.
            listJobs.forEach { it.cancel() }
            // Two separate collectors of the same listData, one per adapter, both tied to the
            // view's lifecycle scope.
            listJobs = listOf(viewLifecycleOwner.lifecycleScope.launch {
                viewModel.listData.collect {
                    postRecGrid!!.submitData(it)
                }
            }, viewLifecycleOwner.lifecycleScope.launch {
                viewModel.listData.collect {
                    postRecAd!!.submitData(it)
                }
            })

        }
    }



    // on item click call page detail
    private fun onItemClickedPageDetail(post: GetAllPagesResponseList) {
        // The page-detail screen receives the post under "consent" together with the "fromPost"
        // flag.
        val pageDetailFragment = PageDetailFragment()
        val bundle = Bundle()
        bundle.putSerializable("consent", post)
        bundle.putBoolean("fromPost", true)
        pageDetailFragment.arguments = bundle
        (requireActivity() as HomeActivity).addFragment(pageDetailFragment)
    }

    /**
     * Only aligns the icons and list visibility with isGrid; it does not request data.
     */
    private fun loadDataPaging() {
        try {
            if (isGrid) {
                binding.imgList.setImageDrawable(getResourceDrawable(R.drawable.menu_list))
                binding.imgGrid.setImageDrawable(getResourceDrawable(R.drawable.menu_grid_select))
                binding.postListGridView2.visibility = View.VISIBLE
                binding.postListGridView1.visibility = View.GONE
            } else {
                binding.imgList.setImageDrawable(getResourceDrawable(R.drawable.menu_list_select))
                binding.imgGrid.setImageDrawable(getResourceDrawable(R.drawable.menu_grid))
                binding.postListGridView2.visibility = View.GONE
                binding.postListGridView1.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            AMSUtils.showException(e)
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun loadGridView() {
        loadDataPaging()
    }

    // toolbar side button
    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton, this)
    }

    // toolbar right click
    override fun onRightButtonClick(leftButton: RightButtonType) {
        super.onRightButtonClick(leftButton)
        // Search opens PostSearchFragment with FROM_SEARCH set; any other right button does
        // nothing beyond the base handling.
        if (leftButton == RightButtonType.SEARCH) {
            val postSearchFragment = PostSearchFragment()
            val bundle = Bundle()
            bundle.putBoolean(API.FROM_SEARCH, true)
            postSearchFragment.arguments = bundle
            (requireActivity() as HomeActivity).addFragment(postSearchFragment)
        }
    }

    // swipe refresh feature
    private fun onRefreshButtonClick() {
        // Reuses the current queryData without rebuilding it, so the sort, search and filter ids
        // stay as they were. Only the adapter attached to postListGridView2 is refreshed, once
        // inside clearAdapter and again here.
        loadDataPaging()

        val currentAdapter:PostPagingListAdapter = binding.postListGridView2.adapter as PostPagingListAdapter

        viewModel.queryMap = queryData
        clearAdapter()
        currentAdapter.refresh()
        scrolltoPostion()
    }

    /**
     * Hides both lists until gridLoadStates shows them again after the reload; refresh makes the
     * grid adapter reload from a new PagingSource. If no adapter is attached, nothing happens.
     */
    private fun clearAdapter(){
        if(binding.postListGridView2.adapter != null){
            val currentAdapter:PostPagingListAdapter = binding.postListGridView2.adapter as PostPagingListAdapter
            binding.postListGridView2.visibility = View.GONE
            binding.postListGridView1.visibility = View.GONE
            currentAdapter.refresh()
            scrolltoPostion()
        }
    }

    /**
     * Only the available lists are copied; flags such as isFromCategory that were set in
     * onViewCreated stay as they were.
     */
    override fun loadCategoryandTags(valueList: ValueListFilter) {
        valueModelFilter.categoriesList = valueList.categoriesList
        valueModelFilter.tagList = valueList.tagList
    }

    /**
     * The grid jumps straight to the first item, while the list scrolls there smoothly.
     */
    private fun scrolltoPostion(){
        binding.postListGridView2.scrollToPosition(0)
        binding.postListGridView1.smoothScrollToPosition(0)
    }
}
