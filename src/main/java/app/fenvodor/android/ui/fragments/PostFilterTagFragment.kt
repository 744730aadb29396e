/*
 * Shows a checkable list of post tags and returns the chosen tag ids to the activity-scoped
 * FilterViewModel. onViewCreated reads the preselected ids and any existing filter from the
 * arguments. It takes the tag list from that filter, or else from the APIData cache, or else
 * requests it through SplashViewModel and caches the reply. loadData then builds the adapter. As
 * rows are toggled, onItemTagClick updates the tagsList map. The Done button and the title bar's
 * left button publish its keys, and the clear button empties the selection and rebuilds the list
 * from the cache.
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
import app.fenvodor.android.databinding.FragmentPostFilterTagBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.Resource
import app.fenvodor.android.network.models.ValueListFilter
import app.fenvodor.android.network.response.Categories
import app.fenvodor.android.network.response.Tags
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.adapters.PostFilterTagAdapter
import app.fenvodor.android.ui.listener.FilterClickListener
import app.fenvodor.android.ui.viewmodel.FilterViewModel
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PostFilterTagFragment : BaseFragment<SplashViewModel,
        FragmentPostFilterTagBinding,
        SplashRepository>(), AMSTitleBarListener, FilterClickListener {
    /**
     * Current selection keyed by tag id; only the keys are ever read, so ids from the arguments
     * get empty placeholder Tags, and a duplicate id collapses to one entry.
     */
    private var tagsList: HashMap<String, Tags> = HashMap()
    /**
     * Ids the adapter marks as checked when it is built; rebuilt from tagsList keys when the
     * selection is published.
     */
    private var tagsArrayList: ArrayList<String> = ArrayList()
    private var valueModelFilter: ValueListFilter = ValueListFilter()

    /**
     * Activity scope lets the selection outlive this fragment once it is removed.
     */
    private val filterViewModel: FilterViewModel by activityViewModels()

    override fun getViewModel() = SplashViewModel::class.java
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPostFilterTagBinding.inflate(inflater, container, false)

    override fun getFragmentRepository() =
        SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = this.arguments
        if (bundle != null) {
            try {
                if (bundle.containsKey(API.TAG_ID)) {
                    // Throws if the key holds null; the catch below logs it and leaves the
                    // selection empty.
                    tagsArrayList = bundle.getStringArrayList(API.TAG_ID)!!
                    tagsList = HashMap()
                    for (s in tagsArrayList) {
                        tagsList[s] = Tags()
                    }
                }
            } catch (ex: Exception) {
                AMSUtils.showException(ex)
            }
        }

        try {
            if (bundle != null && bundle.containsKey(API.FILTER_DETAILS)) {

                // API 33+ uses the typed overload; older versions cast the untyped result, and a
                // missing or mistyped value is caught below, keeping the default filter.
                valueModelFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(
                        API.FILTER_DETAILS,
                        ValueListFilter::class.java
                    )!!
                } else {
                    bundle.getSerializable(API.FILTER_DETAILS) as ValueListFilter
                }
            }
        } catch (ex: Exception) {
            AMSUtils.showException(ex)
        }


        filterViewModel.tagsList.observe(viewLifecycleOwner) { tags ->
            AMSUtils.showLogs("" + tags.size + "size of the cat")
        }
        binding.titleBarFilterCat.setTitleBarListener(this)
        binding.titleBarFilterCat.titleBarHeading = "Tags"
        binding.titleBarFilterCat.setRightButton(AMSTitleBar.RightButtonType.CLEAR)
        var listTags: List<Tags>? = null
        // A non-empty tag list from the passed filter wins over the shared cache; new Tags
        // carrying only id and name are built from it.
        if (!valueModelFilter.tagList.isEmpty()) {
            val list = valueModelFilter.tagList
            val oldList: MutableList<Tags> = mutableListOf()
            for (tag in list) {
                val tagCopy = Tags()
                tagCopy.id = tag.id
                tagCopy.name = tag.name
                oldList.add(tagCopy)
            }
            listTags = oldList
        } else {
            // The cache may be null or empty, which sends control to the network branch.
            listTags = APIData.getInstance().tagList
        }

        // Check if data is already available in the API cache and display it
        if (!listTags.isNullOrEmpty()) {
            loadData(listTags)
        } else {
            //Fetch data from api
            val masterToken = CMSSharePreferences.getStringSharedPreferences(
                "masterToken",
                requireContext()
            )
            // The request is only sent for a non-empty token other than "0"; the observer below is
            // still registered, so with no token the list simply stays empty.
            if (masterToken.isNotEmpty() and (masterToken != "0")) {
                viewModel.getAllTags(masterToken)
                binding.progressBar.visibility = View.VISIBLE
            }
            viewModel.getAllTags.observe(
                viewLifecycleOwner
            ) {
                when (it) {

                    is Resource.Success -> {

                        val response = it.value
                        // The response is serialised, kept in shared preferences under "getTags",
                        // then parsed back by getPageResponseList, which also fills APIData for
                        // later opens.
                        val responseJson = Gson().toJson(response)

                        CMSSharePreferences.saveStringSharedPreferences(
                            responseJson,
                            "getTags",
                            requireContext()
                        )
                        getPageResponseList(responseJson)
                    }
                    is Resource.Failure -> {
                        when {
                            // Every branch shows the same snackbar text, so the 419 message check
                            // does not change what the user sees.
                            it.errorCode == 419 -> {

                                val errorBody = it.errorBody
                                val msg = errorBody?.message.toString()
                                val show = msg.equals("Unauthenticated. Invalid Master token.", true)
                                if (show) {
                                    showSnackBar("Please try again later!")
                                } else {
                                    showSnackBar("Please try again later!")
                                }

                            }
                            else -> showSnackBar("Please try again later!")
                        }

                    }
                    else ->
                        showSnackBar("Please try again later!")
                }
                // Runs after any emission, so the spinner hides on success and on failure.
                binding.progressBar.visibility = View.GONE
            }

        }



        //Done button click on tags fragment
        binding.btnDone.setOnClickListener {
            AMSUtils.showLogs("Inside Done button")
            // Order follows HashMap keys, not click order: preselected "5" unchecked and "3", "7"
            // checked gives some ordering of ["3", "7"].
            val set = tagsList.keys
            tagsArrayList = ArrayList<String>()
            tagsArrayList.addAll(set)
            filterViewModel.tagsList(tagsArrayList)
            try {
                (requireActivity() as HomeActivity).removeSubFragment(this)
            } catch (ex: Exception) {
                AMSUtils.showException(ex)
            }
        }
        binding.btnDone.createButtonView("DONE")

    }

    /**
     * Back commits the selection exactly like Done before HomeActivity handles navigation.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        val set = tagsList.keys
        tagsArrayList = ArrayList<String>()
        tagsArrayList.addAll(set)
        filterViewModel.tagsList(tagsArrayList)
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton, this)

    }

    /**
     * A fresh adapter is made on each call, and checked rows come from tagsList ids at that
     * moment.
     */
    fun loadData(listTags: List<Tags>) {
        binding.categoryItemsRecycler2.layoutManager = LinearLayoutManager(requireContext())
        val adapter = PostFilterTagAdapter(listTags, tagsArrayList, requireContext())
        adapter.setFilterListener(this)
        binding.categoryItemsRecycler2.adapter = adapter
    }


    private fun getPageResponseList(pagesValue: String) {
        try {
            val gson = Gson()
            // The TypeToken keeps the element type so Gson yields Tags objects; a parse failure is
            // caught and logged, and no list is shown.
            val type = object : TypeToken<Collection<Tags?>?>() {

            }.type
            val listTags = gson.fromJson<List<Tags>>(pagesValue, type)
            APIData.getInstance().tagList = listTags
            AMSUtils.showLogs("" + listTags.size + "e")
            loadData(listTags)

        } catch (ex: Exception) {
            AMSUtils.showException(ex)
        }
    }


    override fun onItemCatClick(category: Categories, isChecked: Boolean) {
    }

    /**
     * Tags without an id are ignored; checking adds or replaces the entry, and unchecking removes
     * it if present.
     */
    override fun onItemTagClick(tag: Tags, isChecked: Boolean) {
        AMSUtils.showLogs("Inside Tag on click " + tagsList.size)
        if (tag.id != null) {
            val tagId = tag.id!!
            if (isChecked) {
                tagsList[tagId] = tag
            } else if (tagsList.containsKey(tagId)) {
                tagsList.remove(tagId)
            }
        }
    }



    //Clear all filter

    private fun getClearStoredFilter() {
        // Both selection holders are reset before the reload, so every row comes back unchecked;
        // with an empty cache the old adapter stays on screen unchanged.
        tagsArrayList = ArrayList()
        val listTags = APIData.getInstance().tagList

        tagsList = HashMap()
        if (listTags != null && !listTags.isEmpty()) {
            loadData(listTags)
        }

    }

    /**
     * The right button is the CLEAR type set in onViewCreated.
     */
    override fun onRightButtonClick(leftButton: AMSTitleBar.RightButtonType) {
        super.onRightButtonClick(leftButton)
        getClearStoredFilter()
    }
}
