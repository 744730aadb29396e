/*
 * Lets the user pick post categories and tags to filter by, shows how many of each are chosen, and
 * sends the result to the activity-scoped FilterViewModel when Apply is pressed. Starting
 * selections come from the fragment arguments. Tapping a row opens PostFilterCategoryFragment or
 * PostFilterTagFragment with the current selection and a ValueListFilter. New selections arrive
 * back through the view model's LiveData. The isFilter…Clicked flags make each observer accept a
 * list only after its row was tapped, so a value the LiveData already holds does not overwrite the
 * arguments when the view is created.
 */
package app.fenvodor.android.ui.fragments

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import app.fenvodor.android.R
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.databinding.FragmentFilterBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.models.FilterModel
import app.fenvodor.android.network.models.ValueListFilter
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.FilterViewModel
import app.fenvodor.android.ui.viewmodel.SplashViewModel
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener

class FilterFragment : BaseFragment<SplashViewModel, FragmentFilterBinding, SplashRepository>(), AMSTitleBarListener {

    /**
     * activityViewModels returns the instance scoped to the hosting activity, so other fragments
     * in that activity that use it share these lists and the applied filter.
     */
    private val filterViewModel: FilterViewModel by activityViewModels()
    /**
     * Selected category IDs: null until set from arguments or an observer. getStoredFilter treats
     * null and empty alike as nothing selected.
     */
    private var categoryArrayList: ArrayList<String>? = null
    private var tagsArrayList: ArrayList<String>? = null
    /**
     * Holds the selection that Apply sends. Clearing replaces it with a fresh FilterModel.
     */
    private var filterModel = FilterModel()
    /**
     * Its isFromCategory and isFromTags flags hide the matching row, and it is forwarded to both
     * picker fragments.
     */
    private var valueModelFilter: ValueListFilter? = ValueListFilter()
    /**
     * Set when the tags row is tapped and reset after the tags observer handles one emission.
     */
    private var isFilterTagClicked = false
    private var isFilterCatClicked = false
    /**
     * Both start true. Each turns false when its picker returns an empty list or the filter is
     * cleared.
     */
    private var containFilterCat = true
    private var containFilterTag = true

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFilterBinding =
        FragmentFilterBinding.inflate(inflater, container, false)

    override fun getFragmentRepository() = SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBarFilter.setTitleBarListener(this)
        binding.titleBarFilter.setTitleBarHeading("Filter")
        binding.titleBarFilter.setRightButton(AMSTitleBar.RightButtonType.CLEAR)
        // Each key is read in its own try, so one failed read still lets the others load.
        if (arguments != null) {
            try {
                if (arguments!!.containsKey(API.CATEGORY_ID)) {
                    categoryArrayList =
                        arguments!!.getStringArrayList(API.CATEGORY_ID)
                    filterModel.filterCategoryPostHashList = categoryArrayList
                }
            } catch (ex: Exception) {
                AMSUtils.showException(ex)
            }
            try {
                if (arguments!!.containsKey(API.TAG_ID)) {
                    tagsArrayList = arguments!!.getStringArrayList(API.TAG_ID)
                    filterModel.filterTagPostHashList = tagsArrayList
                }
            } catch (ex: Exception) {
                AMSUtils.showException(ex)
            }
            try {
                if (arguments!!.containsKey(API.FILTER_DETAILS)) {
                    // From API 33 the typed getSerializable overload is used. Older versions use
                    // the untyped call with a cast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        valueModelFilter =
                            arguments!!.getSerializable(
                                API.FILTER_DETAILS,
                                ValueListFilter::class.java
                            )!!
                    } else {
                        @Suppress("DEPRECATION")
                        valueModelFilter =
                            arguments!!.getSerializable(API.FILTER_DETAILS) as ValueListFilter
                    }
                }
            } catch (ex: Exception) {
                AMSUtils.showException(ex)
            }
        }

        // valueModelFilter starts as ValueListFilter(), so it is null here only if an argument
        // read set it so.
        if (valueModelFilter != null) {
            if (valueModelFilter!!.isFromCategory) binding.layoutCategories.visibility = View.GONE
            if (valueModelFilter!!.isFromTags) binding.layoutTags.visibility = View.GONE
        }

        // Runs before any picker result, so the labels reflect the arguments: two category IDs
        // show "Category (2)".
        getStoredFilter()

        binding.layoutCategories.setOnClickListener {
            isFilterCatClicked = true
            val fragment = PostFilterCategoryFragment()
            val bundle = Bundle()
            // An empty or null list is not forwarded, so the picker then gets no CATEGORY_ID key
            // at all.
            if (categoryArrayList != null && categoryArrayList!!.size > 0) bundle.putStringArrayList(API.CATEGORY_ID,
                categoryArrayList
            )
            if (valueModelFilter != null) bundle.putSerializable(
                API.FILTER_DETAILS,
                valueModelFilter
            )
            fragment.arguments = bundle
            (requireActivity() as HomeActivity).addFragment(fragment)
        }
        binding.layoutTags.setOnClickListener {
            isFilterTagClicked = true
            val fragment = PostFilterTagFragment()
            val bundle = Bundle()
            if (tagsArrayList != null && tagsArrayList!!.size > 0) bundle.putStringArrayList(API.TAG_ID,
                tagsArrayList
            )
            if (valueModelFilter != null) bundle.putSerializable(
                API.FILTER_DETAILS,
                valueModelFilter
            )
            fragment.arguments = bundle
            (requireActivity() as HomeActivity).addFragment( fragment)
        }

        filterViewModel.categoriesList.observe(viewLifecycleOwner) {
            // Ignores emissions unless the category row was tapped, including the last value
            // LiveData redelivers when observation starts.
            if (isFilterCatClicked) {
                categoryArrayList = it
                AMSUtils.showLogs("Inside the Filter " + it.size)
                if (it.isNotEmpty()) {
                    filterModel.filterCategoryPostHashList = it
                    updateCatUI(it.size)
                    containFilterCat = true
                } else {
                    // An empty result resets the list and label to "Category" and marks categories
                    // as absent for Apply.
                    filterModel.filterCategoryPostHashList = ArrayList()
                    updateCatUI(0)
                    containFilterCat = false
                }
                isFilterCatClicked = false
            }
        }

        filterViewModel.tagsList.observe(viewLifecycleOwner) {
            if (isFilterTagClicked) {
                tagsArrayList = it
                AMSUtils.showLogs("Inside the Filter " + it.size)
                // Assigns the list first, then swaps in a new empty ArrayList when it has no
                // items.
                filterModel.filterTagPostHashList = it
                if (it.isNotEmpty()) {
                    updateTagUI(it.size)
                    containFilterTag = true
                } else {
                    filterModel.filterTagPostHashList = ArrayList()
                    updateTagUI(0)
                    containFilterTag = false
                }
                isFilterTagClicked = false
            }
        }

        binding.btnApply.setOnClickListener {
            // When both pickers came back empty or the filter was cleared, an empty FilterModel is
            // sent instead of the accumulated one.
            if (!containFilterCat && !containFilterTag) {
                filterViewModel.applyFilter(FilterModel())
            } else {
                filterViewModel.applyFilter(filterModel)
            }
            // The screen is closed only after applyFilter has been called. A failure here is only
            // reported.
            try {
                (requireActivity() as HomeActivity).removeSubFragment(this)
            } catch (ex: Exception) {
                AMSUtils.showException(ex)
            }
        }
        binding.btnApply.createButtonView("APPLY")
    }

    /**
     * Clears both lists and the model, then resets both labels to their zero state through
     * getStoredFilter. It hands the same empty list to both view model calls. Both flags are
     * false, so the observers here ignore any resulting emission.
     */
    private fun getClearStoredFilter() {
        categoryArrayList = ArrayList()
        tagsArrayList = ArrayList()
        filterModel = FilterModel()
        getStoredFilter()
        containFilterCat = false
        val list = ArrayList<String>()
        filterViewModel.categoriesList(list)
        filterViewModel.tagsList(list)
        containFilterTag = false
    }

    /**
     * count is the number of selected items. For example, 0 shows "Category" in the regular font and 3
     * shows "Category (3)" in semibold.
     */
    private fun updateCatUI(count: Int) {
        // The sub-label is hidden in both branches. Only txtCat shows the state.
        binding.txtSubCat.visibility = View.GONE
        if (count == 0) {
            binding.txtCat.visibility = View.VISIBLE
            val typeface: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resources.getFont(R.font.poppinsregular)
            } else {
                ResourcesCompat.getFont(requireContext(), R.font.poppinsregular)
            }
            binding.txtCat.typeface = typeface
            binding.txtCat.text = "Category"
        } else {
            binding.txtCat.visibility = View.VISIBLE
            val typeface: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resources.getFont(R.font.poppinssemibold)
            } else {
                ResourcesCompat.getFont(requireContext(), R.font.poppinssemibold)
            }
            binding.txtCat.typeface = typeface
            binding.txtCat.text = "Category ($count)"
        }
    }

    /**
     * Tag version of updateCatUI: 0 gives "Tags" in the regular font, 4 gives "Tags (4)" in
     * semibold.
     */
    private fun updateTagUI(count: Int) {
        binding.txtSubTags.visibility = View.GONE
        if (count == 0) {
            binding.txtTags.visibility = View.VISIBLE
            val typeface: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resources.getFont(R.font.poppinsregular)
            } else {
                ResourcesCompat.getFont(requireContext(), R.font.poppinsregular)
            }
            binding.txtTags.typeface = typeface
            binding.txtTags.text = "Tags"
        } else {
            binding.txtTags.visibility = View.VISIBLE
            val typeface: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resources.getFont(R.font.poppinssemibold)
            } else {
                ResourcesCompat.getFont(requireContext(), R.font.poppinssemibold)
            }
            binding.txtTags.typeface = typeface
            binding.txtTags.text = "Tags ($count)"
        }
    }

    /**
     * Rebuilds both labels from the current lists without touching filterModel. A null or empty
     * list counts as 0.
     */
    private fun getStoredFilter() {
        var arrayListCategory: ArrayList<String>?
        arrayListCategory = categoryArrayList
        var arrayListTags: ArrayList<String>?
        arrayListTags = tagsArrayList
        if (arrayListCategory != null && arrayListCategory.isNotEmpty()) {
            updateCatUI(arrayListCategory.size)
        } else {
            updateCatUI(0)
        }
        if (arrayListTags != null && arrayListTags.isNotEmpty()) {
            updateTagUI(arrayListTags.size)
        } else {
            updateTagUI(0)
        }
    }

    /**
     * Back handling is left to HomeActivity, which receives this fragment.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton,this)
    }

    override fun onRightButtonClick(leftButton: AMSTitleBar.RightButtonType) {
        // Runs the listener's default handling, then clears every selection. The only right button
        // set here is CLEAR.
        super<AMSTitleBarListener>.onRightButtonClick(leftButton)
        getClearStoredFilter()
    }

    override fun getViewModel() = SplashViewModel::class.java

}
