/*
 * Fetches every page using the stored master token, caches the response JSON in shared
 * preferences, and shows the published pages as a nested list in the custom pages view. The
 * observer on getAllPages hands a successful response to getPageResponseList. That method rebuilds
 * the shared collections, files each page by level with addToLevel, and links children under their
 * parents through attachLevels and attachLevelPages. The level-0 pages are then sorted and
 * displayed. Clicking an item looks up the full page by id in pageListMain and opens
 * PageDetailFragment with it.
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
import app.fenvodor.android.databinding.FragmentPagesListBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.Resource
import app.fenvodor.android.network.response.GetAllPagesResponseList
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel
import com.appmysite.baselibrary.custompages.AMSCustomPageListener
import com.appmysite.baselibrary.custompages.AMSCustomPagesValue
import com.appmysite.baselibrary.custompages.AMSPageListValue
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PageListFragment : BaseFragment<SplashViewModel, FragmentPagesListBinding, SplashRepository>(), AMSCustomPageListener {
    private var token: String? = null
    /**
     * Published pages keyed by id; onItemClick reads from it to get the full response behind a
     * clicked list item.
     */
    private var pageListMain: HashMap<String, GetAllPagesResponseList> = HashMap()
    private var pageList: MutableList<AMSPageListValue> = ArrayList()
    /**
     * Only the level-0 pages, sorted by title; deeper pages reach the view through their parents'
     * pageSubList.
     */
    private var levelList: MutableList<AMSPageListValue> = ArrayList()
    /**
     * Pages grouped by their level, each list in response order; attachLevelPages reads adjacent
     * keys from it to find parents.
     */
    private var levelPageList: HashMap<Int, ArrayList<AMSPageListValue>> = HashMap()

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPagesListBinding.inflate(inflater, container, false)

    /**
     * The repository wraps the API built from remoteDataSource, so the view model's getAllPages
     * call goes through it.
     */
    override fun getFragmentRepository() = SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared again on each view creation, so a recreated view does not show entries from an
        // earlier one.
        pageListMain = HashMap()
        pageList = ArrayList()
        levelList = ArrayList()
        levelPageList = HashMap()
        try {
            binding.custAllPagesView.setTitleHeading("Pages")
            // With no arguments this throws, and the outer catch skips all the title setup, but
            // the observer and request below still run.
            val bundle = arguments!!
            if (bundle.getBoolean(API.FROM_BOTTOM)) {
                // The left button is set only when the page is opened from the bottom bar: the
                // menu button if the activity has the menu enabled, otherwise none.
                if ((requireActivity() as HomeActivity).isMenuEnabled()) binding.custAllPagesView.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                else binding.custAllPagesView.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
            }
            try {
                if (bundle.containsKey(API.POST_TITLE)) {
                    val titleName = bundle.getString(API.POST_TITLE)
                    if (titleName != null) binding.custAllPagesView.setTitleHeading(titleName)
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }

        viewModel.getAllPages.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    val pageListValue = Gson().toJson(it.value)
                    // The raw JSON is cached under "getPages" before parsing, so it is stored even
                    // if parsing later fails.
                    CMSSharePreferences.saveStringSharedPreferences(pageListValue, "getPages", requireContext())
                    getPageResponseList(pageListValue)
                }
                is Resource.Failure -> {
                    // Every failure branch, and the fallback for other states, shows the same
                    // snackbar.
                    if (it.errorCode == 419) {
                        if ((it.errorBody?.message).toString()
                                .equals("Unauthenticated. Invalid Master token.", ignoreCase = true)
                        ) {
                            showSnackBar("Please try again later!")
                        } else {
                            showSnackBar("Please try again later!")
                        }
                    } else {
                        showSnackBar("Please try again later!")
                    }
                }
                else -> {
                    showSnackBar("Please try again later!")
                }
            }
            // Runs after every state, so the progress bar is hidden whatever the outcome.
            binding.progressBar.visibility = View.GONE
        }
        token = CMSSharePreferences.getStringSharedPreferences("masterToken", requireContext())
        // With no stored token, no request is made and the list stays empty, though the observer
        // is still registered.
        if (!token.isNullOrEmpty()) {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.getAllPages(token!!)
        }
    }

    private fun getPageResponseList(pagesValue: String) {
        try {
            val gson = Gson()
            // The anonymous TypeToken keeps the generic type, so Gson parses the JSON array into
            // GetAllPagesResponseList items rather than maps.
            val type = object : TypeToken<Collection<GetAllPagesResponseList?>?>() {}.type
            val resData: Collection<GetAllPagesResponseList> = gson.fromJson(pagesValue, type)

            // Reset per response, so a refresh rebuilds the tree from scratch instead of appending
            // duplicates.
            pageListMain = HashMap()
            pageList = ArrayList()
            levelList = ArrayList()
            levelPageList = HashMap()

            for (i in 0 until resData.size) {
                val page = resData.elementAt(i)
                // Only a status of exactly "publish" counts, since equals here is case-sensitive.
                // A published page with a null id throws on the assertion, and the catch below
                // then shows no list at all.
                if (page.status != null && page.status.equals("publish")) {
                    pageListMain[page.id!!] = page
                    addToLevel(page, 0)
                }
            }
            attachLevels()

            // Only level-0 pages become roots of the displayed list.
            if (levelPageList[0] != null) for (page in levelPageList[0]!!) levelList.add(page)
            if (levelList.size > 1) {
                // sortBy puts pages with a null title ahead of all titled ones.
                levelList.sortBy { it.itemTitle }
            }
            binding.custAllPagesView.createPageList(levelList)
            binding.custAllPagesView.setPageListener(this@PageListFragment)
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    // Files the page under the level that matches its own level, probing upward from levelInt
    private fun addToLevel(resp: GetAllPagesResponseList, levelInt: Int) {
        try {
            val page = AMSPageListValue()
            // The probe starts at 0 and rises one step per call until it equals the page's level,
            // so a page of level 2 is filed after three calls. A page with no level or a negative
            // one is never reached by the probe and is not filed.
            if (resp.level != null && resp.level == levelInt) {
                page.itemTitle = resp.title
                page.itemId = resp.id
                page.parentId = resp.parent
                pageList.add(page)

                // An existing list for the level is reused and appended to; otherwise the new list
                // is stored under that key.
                var levelArrayList = ArrayList<AMSPageListValue>()
                try {
                    if (levelPageList.containsKey(levelInt)) levelArrayList = levelPageList[levelInt]!!
                    levelArrayList.add(page)
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
                levelPageList[levelInt] = levelArrayList
            } else if ((resp.level ?: levelInt) > levelInt) {
                addToLevel(resp, levelInt + 1)
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    // Attaches each level's pages to their parents, deepest level first
    private fun attachLevels() {
        try {
            // With levels 0, 1 and 2, size is 3, so it calls attachLevelPages(2) and then
            // attachLevelPages(1); a level missing from the keys is passed over there. Level 0
            // has no parent and is never passed. Going deepest first means a level-1 page already
            // holds its children when it is attached under a level-0 page, because the same
            // objects are shared.
            for (i in 0 until levelPageList.size - 1) attachLevelPages(levelPageList.size - 1 - i)
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    private fun attachLevelPages(level: Int) {
        // A level with no pages, or with no published level above it, has nothing to attach.
        val levelChild = levelPageList[level] ?: return
        val levelParent = levelPageList[level - 1] ?: return
        for (child in levelChild) {
            AMSUtils.showLogs("Level Parent ID------- ${child.parentId}")
            val parentIdStr = child.parentId

            // The full parent level is scanned, so a child is attached to each parent whose itemId
            // equals its parentId. A child with no match is silently left out of the tree.
            for (x in 0 until levelParent.size) {
                if (levelParent[x].itemId == parentIdStr) {
                    val pageValuePerLoop = levelParent[x]
                    if (pageValuePerLoop.pageSubList != null) {
                        if (pageValuePerLoop.pageSubList!!.isNotEmpty()) {
                            // The sublist is rebuilt as a copy plus the child rather than added
                            // to, because the first child was stored in a read-only listOf list.
                            // For example, a parent holding [A] gets a new list [A, B].
                            val tempPageSubList: MutableList<AMSPageListValue> = ArrayList()
                            tempPageSubList.addAll(pageValuePerLoop.pageSubList!!)
                            tempPageSubList.add(child)
                            pageValuePerLoop.pageSubList = tempPageSubList
                            AMSUtils.showLogs("PageSUbList----------- $tempPageSubList")
                        }
                    } else {
                        // The first child of a parent gets a single-element list; writing back
                        // into levelParent stores the same object again.
                        pageValuePerLoop.pageSubList = listOf(child)
                        levelParent[x] = pageValuePerLoop
                    }
                }
            }
        }
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton, this)
    }

    override fun onItemClick(positionItem: AMSPageListValue) {
        val id = positionItem.itemId
        // Every displayed item came from a published page put into pageListMain under its id, so
        // the lookup is expected to find it.
        val pageValue = pageListMain[id]!!
        val destinationFragment = PageDetailFragment()
        val bundle = Bundle()
        // The whole response object is passed under the key "consent" for PageDetailFragment to
        // read.
        bundle.putSerializable("consent", pageValue)
        destinationFragment.arguments = bundle
        (requireActivity() as HomeActivity).addFragment(destinationFragment)
    }

    override fun onGalleyItemClick(imageList: List<String>, position: Int, imageView: ImageView) {

    }

    override fun onButtonClick(positionItem: AMSCustomPagesValue) {

    }

    override fun onRefreshButtonClick() {
        super.onRefreshButtonClick()
        binding.progressBar.visibility = View.VISIBLE
        // Reuses the token read in onViewCreated. The result comes back through the same observer,
        // which re-caches, reparses and redraws the list.
        viewModel.getAllPages(token!!)
    }

    override fun getViewModel() = SplashViewModel::class.java
}
