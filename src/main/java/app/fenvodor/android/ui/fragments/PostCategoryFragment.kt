/*
 * Shows post categories as a tree, and a tapped row opens either a deeper category list or a blog
 * list for that category. A top-level instance reads the master token from shared preferences and
 * asks the view model for all categories. It caches the JSON reply in preferences and rebuilds it
 * into AMSPageListValue rows grouped by level, linking each child into its parent's pageSubList. A
 * sub-category instance skips the request and shows the rows its parent stored in APIData just
 * before opening it. The list view calls back here for row, arrow and left button taps.
 */
package app.fenvodor.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.base.utils.ViewUtils.showSnackBar
import app.fenvodor.android.databinding.FragmentPostCategoryBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.Resource
import app.fenvodor.android.network.response.Categories
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.appmysite.baselibrary.custompages.AMSCustomCategotyListener
import com.appmysite.baselibrary.custompages.AMSCustomPagesValue
import com.appmysite.baselibrary.custompages.AMSPageListValue
import com.appmysite.baselibrary.titlebar.AMSTitleBar.LeftButtonType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PostCategoryFragment :
    BaseFragment<SplashViewModel, FragmentPostCategoryBinding, SplashRepository>(),
    AMSCustomCategotyListener {
    /**
     * Set only on the top-level path; it stays null on a sub-category screen, and
     * onRefreshButtonClick relies on that.
     */
    var token: String? = null
    private var categoryValueForward: List<AMSPageListValue>? = null
    /**
     * Every parsed category keyed by id, rebuilt on each reply; a later category with the same id
     * replaces the earlier one.
     */
    private var pageListMain: HashMap<String, Categories> = HashMap()
    /**
     * Every filed row across all levels, in the order filed.
     */
    private var pageList: MutableList<AMSPageListValue> = arrayListOf()

    private var levelList: MutableList<AMSPageListValue> = arrayListOf()
    /**
     * Level to (category id to row); it holds the same row objects as pageList, so a sub list
     * attached through one map is seen everywhere.
     */
    private var levelPageList: HashMap<Int, HashMap<String, AMSPageListValue>> = HashMap()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPostCategoryBinding =
        FragmentPostCategoryBinding.inflate(inflater, container, false)


    override fun getFragmentRepository(): SplashRepository {
        val api = remoteDataSource.buildApi(ApiInterface::class.java)
        return SplashRepository(api)

    }

    /**
     * The FROM_CATEGORY flag picks the path. The title starts as "Category", POST_TITLE overrides
     * it, and on the sub-category path categoryTitle overrides it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        var check = false
        var categoryTitle: String? = null
        try {
            try {
                binding.custAllPagesView.setTitleHeading("Category")
                if (bundle != null && bundle.containsKey(API.POST_TITLE)) {
                    val pageTitle = bundle.getString(API.POST_TITLE)
                    if (pageTitle != null) {
                        binding.custAllPagesView.setTitleHeading(pageTitle)
                    }
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
            if (bundle != null && bundle.containsKey(API.FROM_CATEGORY)) {
                check = bundle.getBoolean(API.FROM_CATEGORY)
                categoryTitle = bundle.getString("categoryTitle")
                if (check) {
                    categoryValueForward = APIData.getInstance().amsSubCategoryList
                    binding.custAllPagesView.createPageList(categoryValueForward)
                    binding.custAllPagesView.setPageListener(this)
                    // This throws when the categoryTitle argument is missing. The outer catch
                    // handles it, but check is already true, so no request is made.
                    binding.custAllPagesView.setTitleHeading(categoryTitle!!)
                }
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
        if (!check) {
            token = CMSSharePreferences.getStringSharedPreferences("masterToken", requireContext())
            // A request starts only when the token is non-empty and not "0"; for "0" the progress
            // bar stays hidden and the list stays empty.
            if (token!!.isNotEmpty() and (token != "0")) {
                binding.progressBar.visibility = View.VISIBLE
                viewModel.getAllCategories(token!!)
            }
            try {
                // With no arguments bundle!! throws, the catch logs it, and the left button keeps
                // its default.
                val isFromBottom = bundle!!.getBoolean(API.FROM_BOTTOM)
                if (isFromBottom == true) {
                    if ((requireActivity() as HomeActivity).isMenuEnabled()) {
                        binding.custAllPagesView.setLeftButton(LeftButtonType.MENU)
                    } else {
                        binding.custAllPagesView.setLeftButton(LeftButtonType.NONE)
                    }
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
            // Every outcome ends by hiding the progress bar started above.
            viewModel.getAllCategories.observe(viewLifecycleOwner) {

                when (it) {
                    is Resource.Success -> {
                        // The reply is turned back into JSON so the cached copy and the parsing
                        // below go through the same string.
                        val pageRes = Gson().toJson(it.value)
                        CMSSharePreferences.saveStringSharedPreferences(
                            pageRes,
                            "getCategory",
                            requireContext()
                        )
                        getPageResponseList(pageRes)

                    }
                    is Resource.Failure -> {
                        // Each failure branch shows the same message; the 419 message comparison
                        // ignores case.
                        when (it.errorCode) {
                            419 -> {
                                if (it.errorBody?.message.toString().equals("Unauthenticated. Invalid Master token.", true)) {
                                    showSnackBar(
                                        "Please try again later!"
                                    )
                                } else {
                                    showSnackBar(
                                        "Please try again later!"
                                    )
                                }
                            }
                            else -> {
                                showSnackBar(
                                    "Please try again later!"
                                )
                            }
                        }
                    }
                    else -> {
                        // Any other Resource state also shows the message.
                        showSnackBar(
                            "Please try again later!"
                        )
                    }
                }

                binding.progressBar.visibility = View.GONE
            }

        }
    }


    /**
     * Parses the cached JSON into categories, files each one by level, links children to parents
     * and shows the sorted level 0 rows. Any exception is logged and leaves the current list in
     * place.
     */
    private fun getPageResponseList(pagesValue: String) {
        try {
            val gson = Gson()

            // Gson needs a TypeToken to keep the element type of a generic collection.
            val type: Type = object : TypeToken<Collection<Categories?>?>() {}.type

            val categories: List<Categories> = gson.fromJson(pagesValue, type)

            // Kept in the APIData singleton so other screens can read the full category list.
            APIData.getInstance().categoryList = categories

            AMSUtils.showLogs("${categories.size}e")

            // A fresh start on every reply, so a refresh does not add duplicate rows.
            this.pageListMain = HashMap()
            this.pageList = ArrayList()
            this.levelList = ArrayList()
            this.levelPageList = HashMap()
            for (resp in categories) {
                // A category with a null id throws here, and the catch below abandons the whole
                // rebuild.
                pageListMain[resp.id!!] = resp
                addToLevel(resp)
            }
            // This must run before the level 0 rows are collected so that those rows already carry
            // their sub lists.
            attachLevels()
            // Only level 0 categories become visible rows. Deeper levels are reached through each
            // row's pageSubList, which attachLevels has already filled in.
            if (levelPageList[0] != null) {
                for ((_, value) in levelPageList[0]!!) {
                    levelList.add(value)
                }
            }
            // Level 0 rows otherwise come out in HashMap order. For example, "Tea" and "Apple"
            // become "Apple", "Tea"; sortBy puts null titles first.
            if (levelList.size > 1)
                levelList.sortBy { it.itemTitle }
            binding.custAllPagesView.createPageList(levelList)
            binding.custAllPagesView.setPageListener(this)
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    /**
     * Files the category under its own level. A category with no level or a negative one is never
     * reached and is not filed.
     */
    private fun addToLevel(resp: Categories, levelInt: Int = 0) {
        // Climbs one level per recursive call until levelInt equals the category's level. For
        // level 2, the call with 0 recurses to 1, then to 2, where the row is filed, so the
        // recursion depth equals the level.
        try {
            val ams = AMSPageListValue()
            if (resp.level != null && resp.level == levelInt) {
                ams.itemTitle = resp.name
                ams.itemId = resp.id
                ams.parentId = resp.parent
                pageList.add(ams)
                var map: java.util.HashMap<String, AMSPageListValue> = HashMap()
                try {
                    if (levelPageList.containsKey(levelInt)) map =
                        levelPageList[levelInt]!!
                    // A second category with the same id at one level replaces the first in this
                    // map, while pageList keeps both rows.
                    map[resp.id!!] = ams
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
                levelPageList[levelInt] = map
            } else if ((resp.level ?: levelInt) > levelInt) {
                addToLevel(resp, levelInt + 1)
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    /**
     * Walks from the deepest level down to level 1 and appends each row to the sub list of the row
     * in the level above whose id matches its parentId. The deepest key is taken as size - 1, so
     * the levels must be numbered 0 to n with no gaps. With levels 0, 1 and 3, the walk starts at
     * 2, the lookup with !! throws, and the catch leaves the remaining levels unlinked.
     */
    private fun attachLevels() {
        try {
            var levelInt = levelPageList.size - 1
            while (levelInt > 0) {
                val child: HashMap<String, AMSPageListValue> = levelPageList[levelInt]!!
                val parent: HashMap<String, AMSPageListValue> = levelPageList[levelInt - 1]!!
                for ((_, value) in child) {
                    val parentId = value.parentId
                    // A child whose parent is not in the level directly above is attached nowhere
                    // and cannot be reached from the list.
                    if (parentId != null && parent.containsKey(parentId)) {
                        val parentPage: AMSPageListValue = parent[parentId]!!
                        if (parentPage.pageSubList != null) {
                            // an existing empty sub list is left untouched
                            if (!parentPage.pageSubList!!.isEmpty()) {
                                // The sub list is copied into a new ArrayList, because one made by
                                // listOf cannot be added to.
                                val pageSubList: MutableList<AMSPageListValue> = ArrayList()
                                pageSubList.addAll(parentPage.pageSubList!!)
                                pageSubList.add(value)
                                parentPage.pageSubList = pageSubList
                                parent[parentId] = parentPage
                            }
                        } else {
                            parentPage.pageSubList = listOf(value)
                            parent[parentId] = parentPage
                        }
                    }
                }
                --levelInt
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    override fun onLeftButtonClick(leftButton: LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton, this)
    }

    /**
     * Opens the blog list filtered to this one category id, with the row title as its heading.
     */
    override fun onItemClick(positionItem: AMSPageListValue) {
        val categories =ArrayList<String>()
        categories.add(positionItem.itemId!!)
        val blogListFragment = PostBlogListFragment()
        val bundle = Bundle()
        bundle.putStringArrayList(API.CATEGORY_ID, categories)
        bundle.putString(API.POST_TITLE, positionItem.itemTitle)
        blogListFragment.arguments = bundle
        (requireActivity() as HomeActivity).addFragment(blogListFragment)

    }


    /**
     * Only rows with children open a new screen. The child rows go through the APIData singleton
     * first, because the new fragment reads them from there in onViewCreated.
     */
    override fun onArrowClick(positionItem: AMSPageListValue) {

        AMSUtils.showLogs("Arrow click")

        if (positionItem.pageSubList != null && positionItem.pageSubList!!.isNotEmpty()) {
            APIData.getInstance().amsSubCategoryList = positionItem.pageSubList!!
            val postCategoryFragment = PostCategoryFragment()
            val bundle = Bundle()
            bundle.putBoolean(API.FROM_CATEGORY, true)
            bundle.putString("categoryTitle", positionItem.itemTitle)
            postCategoryFragment.arguments = bundle
            (requireActivity() as HomeActivity).addFragment(postCategoryFragment)
        }
    }

    override fun onRefreshButtonClick() {
        super.onRefreshButtonClick()
        // Uses the token read in onViewCreated. Only the top-level screen reads it and observes
        // the request, so a sub-category screen keeps the list handed over by its parent.
        val token = token ?: return
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getAllCategories(token)
    }

    /**
     * The base class builds a view model of this class.
     */
    override fun getViewModel() = SplashViewModel::class.java

    override fun onGalleyItemClick(imageList: List<String>, position: Int, imageView: ImageView) {

    }

    override fun onButtonClick(pagesValue: AMSCustomPagesValue) {
        super.onButtonClick(pagesValue)
    }

}
