/*
 * Shows a checkable list of categories for a post filter and passes the chosen category ids to a
 * filter view model shared with the activity. On view creation it reads preselected ids and an
 * optional serialized filter from the arguments. It then takes its list from that filter, from the
 * APIData singleton, or from a network request made with the stored master token. The adapter
 * reports each check change to onItemCatClick, which keeps categoryList keyed by id. The Done
 * button and the title bar's left button both copy those keys into the view model, while the clear
 * button empties the selection and rebuilds the adapter.
 */
package app.fenvodor.android.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.base.utils.ViewUtils.showSnackBar
import app.fenvodor.android.databinding.FragmentPostFilterCategoryBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.Resource
import app.fenvodor.android.network.models.ValueListFilter
import app.fenvodor.android.network.response.Categories
import app.fenvodor.android.network.response.Tags
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.adapters.PostFilterCatAdapter
import app.fenvodor.android.ui.listener.FilterClickListener
import app.fenvodor.android.ui.viewmodel.FilterViewModel
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PostFilterCategoryFragment : BaseFragment<SplashViewModel, FragmentPostFilterCategoryBinding, SplashRepository>(), AMSTitleBarListener, FilterClickListener {

    /**
     * Source list for the adapter, kept so the clear action can rebuild the list without fetching
     * it again.
     */
    var catlistFromResp: List<Categories>? = null
    private val filterViewModel: app.fenvodor.android.ui.viewmodel.FilterViewModel by activityViewModels<FilterViewModel>()
    /**
     * Ids given to the adapter as its checked set; it is replaced with a fresh copy of the
     * selection keys before each handoff to the view model.
     */
    private var categoryArrayList: ArrayList<String> = ArrayList()
    /**
     * Current selection keyed by category id, so checking the same id twice overwrites one entry.
     * Ids that come from the arguments map to empty Categories placeholders.
     */
    private var categoryList: HashMap<String, Categories> = HashMap()
    /**
     * Starts as an empty filter so the categoriesList check below works when no FILTER_DETAILS
     * argument is given.
     */
    private var valueModelFilter: ValueListFilter = ValueListFilter()

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPostFilterCategoryBinding {
        return FragmentPostFilterCategoryBinding.inflate(inflater, container, false)
    }

    override fun getFragmentRepository(): SplashRepository {
        return SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if ((arguments != null)) {
            try {
                if (requireArguments().containsKey(API.CATEGORY_ID)) {
                    // The `!!` throws if the key holds null; the catch logs it and leaves both
                    // collections empty, so nothing is preselected.
                    categoryArrayList = requireArguments().getStringArrayList(API.CATEGORY_ID)!!
                    categoryList = HashMap()
                    for (categoryId in categoryArrayList) {
                        // Seeds the selection with placeholders so preselected ids still reach the
                        // view model on Done even if the user never touches them.
                        categoryList[categoryId] = Categories()
                    }
                }
            } catch (e: Exception) {
                AMSUtils.showException(e)
            }
        }


        try {
            if (arguments != null && requireArguments().containsKey(API.FILTER_DETAILS)) {
                // API 33 added the typed getSerializable; older versions use the deprecated
                // untyped call with a cast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    valueModelFilter =
                        requireArguments().getSerializable(API.FILTER_DETAILS, ValueListFilter::class.java)!!
                }
                else {
                    @Suppress("DEPRECATION") valueModelFilter =
                        requireArguments().getSerializable(API.FILTER_DETAILS) as ValueListFilter
                }
            }
        }
        catch (e: Exception) {
            AMSUtils.showException(e)
        }
        binding.titleBarFilterCat.setTitleBarListener(this)
        binding.titleBarFilterCat.setTitleBarHeading("Categories")
        binding.titleBarFilterCat.setRightButton(AMSTitleBar.RightButtonType.CLEAR)

        // Categories supplied by the filter take priority; each is copied into a new Categories
        // holding only its id and name.
        if (valueModelFilter.categoriesList.isNotEmpty()){
            AMSUtils.showLogs("From Filter post")
            val list = ArrayList<Categories>()
            for (values in valueModelFilter.categoriesList) {
                val categories = Categories()
                categories.id = values.id
                categories.name = values.name
                list.add(categories)
            }
            catlistFromResp = list
        }
        else{
            // Falls back to the list cached in APIData, which getPageResponseList fills after a
            // successful fetch.
            catlistFromResp = APIData.getInstance().categoryList
        }

        if (!catlistFromResp.isNullOrEmpty()) {
            // The adapter takes a MutableList, so the list is cast before it is passed on.
            loadData(catlistFromResp as MutableList<Categories>)
        }
        else{
            val masterToken = CMSSharePreferences.getStringSharedPreferences("masterToken", requireContext())
            // A fetch happens only when a token is stored and is not "0"; otherwise the list stays
            // empty and no message is shown.
            if (masterToken.isNotEmpty() && masterToken != "0"){
                viewModel.getAllCategories(masterToken)
                binding.progressBar.visibility = View.VISIBLE
                // Observed with the view's lifecycle so updates stop once the view is destroyed;
                // the progress bar is hidden after any result.
                viewModel.getAllCategories.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Success -> {
                            // The response is turned into JSON, saved under "getCategory" in
                            // shared preferences, then parsed back into Categories by
                            // getPageResponseList.
                            val categoryJson = Gson().toJson(it.value)
                            CMSSharePreferences.saveStringSharedPreferences(categoryJson, "getCategory", requireContext())
                            getPageResponseList(categoryJson)
                        }
                        is Resource.Failure -> {
                            if(it.errorCode == 419){
                                if (it.errorBody?.message.toString().equals("Unauthenticated. Invalid Master token.", true)) {
                                    showSnackBar("Please try again later!")
                                }
                                else {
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
                    binding.progressBar.visibility = View.GONE
                }
            }

        }
        binding.btnDone.setOnClickListener {
                AMSUtils.showLogs("Inside Done button")
                // Builds a fresh list from the selection keys, so the view model gets ids in
                // HashMap key order, not the order they were checked.
                categoryArrayList = ArrayList()
                categoryArrayList.addAll(categoryList.keys)
                filterViewModel.categoriesList(categoryArrayList)
                try {
                    (requireActivity() as HomeActivity).removeSubFragment(this)
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
        }
        binding.btnDone.createButtonView("DONE")
    }

    private fun getPageResponseList(pagesValue: String) {
        try {
            // The TypeToken carries the generic element type to Gson, which would otherwise lose
            // it to type erasure.
            val listType = object : TypeToken<Collection<Categories?>?>()
            {}.type
            val categories:MutableList<Categories> = Gson().fromJson(pagesValue,listType)
            // Caches the parsed list so later openings of this screen take the APIData branch and
            // skip the network call.
            APIData.getInstance().categoryList  = categories
            AMSUtils.showLogs("${categories.size}e")
            loadData(categories)
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }
    }

    /**
     * Leaving through the left button saves the selection the same way Done does, before the
     * activity handles navigation.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        categoryArrayList = ArrayList()
        categoryArrayList.addAll(categoryList.keys)
        filterViewModel.categoriesList(categoryArrayList)
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton, this)
    }

    /**
     * Creates a new layout manager and adapter on every call; the adapter receives
     * categoryArrayList as the ids to show checked.
     */
    fun loadData(categories: MutableList<Categories>) {
        binding.categoryItemsRecycler2.layoutManager = LinearLayoutManager(requireContext())
        val adapter = PostFilterCatAdapter(categories, categoryArrayList, requireContext())
        adapter.setFilterListener(this)
        binding.categoryItemsRecycler2.adapter = adapter
    }

    /**
     * A checked item adds or replaces the entry for its id, an unchecked one removes it, and a
     * category without an id is ignored.
     */
    override fun onItemCatClick(category: Categories, isChecked: Boolean) {
        AMSUtils.showLogs("Inside Categories on click ${categoryList.size}")
        if (categoryList == null) {
            categoryList = HashMap()
        }
        if (category.id != null) {
            val id = category.id!!
            if (isChecked) categoryList[id] = category
            else if (categoryList.containsKey(id)) {
                categoryList.remove(id)
            }
        }
    }

    override fun onItemTagClick(tag: Tags, isChecked: Boolean) {
    }

    /**
     * Empties both selections and rebuilds the adapter so every checkbox shows unchecked. The view
     * model keeps its old ids until Done or the left button sends the empty selection.
     */
    private fun getClearStoredFilter() {
        categoryArrayList = ArrayList()
        categoryList = HashMap()
        if (!catlistFromResp.isNullOrEmpty()) {
            loadData(catlistFromResp as MutableList<Categories>)
        }
    }

    /**
     * Runs the base handling first, then clears the selection.
     */
    override fun onRightButtonClick(leftButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(leftButton)
        getClearStoredFilter()
    }

    override fun getViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }
}
