/*
 * Shows the stored history of post searches and, when a term is submitted or tapped, replaces
 * itself with a PostBlogListFragment filtered by that term. On creation it reads the FROM_SEARCH
 * argument to switch the title bar into search mode, registers itself as the title bar listener
 * and builds the history list. onUpdateUI loads the persisted history into storedSearch.
 * onSearchFinished appends new terms to storedSearch and writes the whole list back through
 * APIData before navigating. Clearing or tapping the search bar reloads the list from storage.
 */
package app.fenvodor.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.databinding.FragmentPostSearchBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.adapters.PostSearchListAdapter
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener
import com.appmysite.baselibrary.utils.CommonUtils

class PostSearchFragment: BaseFragment<SplashViewModel, FragmentPostSearchBinding, SplashRepository>(),
    AMSTitleBarListener {


    /**
     * Term handed to the result list; it is set by a submitted search or by a tapped history row.
     */
    private var searchValue: String = ""

    /**
     * In-memory copy of the persisted history, replaced on each onUpdateUI and appended to, then
     * saved, in onSearchFinished.
     */
    private var storedSearch: ArrayList<String>? = null

    /**
     * Stays false unless the arguments carry FROM_SEARCH, so the title bar keeps its normal look
     * by default.
     */
    private var fromSearch: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            try {
                // A missing key leaves fromSearch false, and any exception while reading the
                // arguments is reported through AMSUtils instead of stopping view creation.
                if (arguments!!.containsKey(API.FROM_SEARCH)) {
                    fromSearch = arguments!!.getBoolean(API.FROM_SEARCH)
                }

            } catch (e: Exception) {
                AMSUtils.showException(e)
            }

        }
        // In search mode the right button is hidden and the centre becomes a search field, whose
        // events arrive in the callbacks below.
        if(fromSearch)
        {
            binding.titleBarPosts.setRightButton(AMSTitleBar.RightButtonType.NONE)
            binding.titleBarPosts.setCenterType(AMSTitleBar.CenterType.SEARCH)
        }

        binding.titleBarPosts.setTitleBarListener(this)

        // Fills the history list at once, so earlier searches show before anything is typed.
        onUpdateUI(true)
    }

    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton,this)
    }

    override fun onSearchFinished(textValue: String) {
        super.onSearchFinished(textValue)
        // Only terms of three or more characters are accepted: "ab" is ignored, with nothing
        // stored or opened, while "abc" goes on.
        if(textValue.isNotEmpty() && textValue.length > 2) {
            searchValue = textValue

            // A term already in the history is not added or saved again, so repeating it only
            // navigates; a new term is appended at the end and the full list is persisted.
            if(storedSearch != null) {
                if(storedSearch!!.contains(searchValue)) {
                } else {
                    storedSearch!!.add(searchValue)
                    APIData.getInstance()
                        .storePostSearchData(requireContext(), storedSearch!!)

                }
            } else {
                // With no loaded history, a new list is started with this term and saved.
                storedSearch = ArrayList()
                storedSearch!!.add(searchValue)
                APIData.getInstance().storePostSearchData(requireContext(), storedSearch!!)
            }
            // Navigation happens for every accepted term, whether or not it was newly stored.
            getPostDataSort()
        }
    }

    override fun onSearchClearClicked() {
        super.onSearchClearClicked()
        onUpdateUI(true)

    }

    override fun onSearchBarClicked() {
        super.onSearchBarClicked()
        onUpdateUI(true)
    }

    /**
     * Reloads the history from storage each time, falling back to an empty list, and binds a new
     * adapter; tapping a row reuses that term as searchValue and opens results without storing it
     * again.
     */
    private fun onUpdateUI(searchEnable: Boolean) {
        binding.searchListRecycler.visibility = View.VISIBLE

        storedSearch = APIData.getInstance().getPostSearchData(requireContext()) ?: ArrayList()

        val adapter = PostSearchListAdapter(
            storedSearch!!,
            requireContext(),
        ) {

            CommonUtils.showLogs("Inside on search click")
            searchValue = it
            getPostDataSort()
        }

        binding.searchListRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.searchListRecycler.adapter = adapter


    }

    /**
     * Inflates with attachToParent false, since the fragment manager attaches the returned root
     * view itself.
     */
    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPostSearchBinding.inflate(inflater, container, false)

    /**
     * The repository wraps the ApiInterface client built by the base class's remoteDataSource.
     */
    override fun getFragmentRepository(): SplashRepository {
        return SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))
    }

    /**
     * Removes this fragment from HomeActivity, then adds a PostBlogListFragment whose arguments
     * carry the term as both SEARCH_VALUE and POST_TITLE, plus FROM_SEARCH set to true.
     */
    private fun getPostDataSort() {
        if(searchValue != null) {
            (requireActivity() as HomeActivity).removeSubFragment(this)
            val fragment = PostBlogListFragment()
            val args = Bundle()
            args.putString(API.SEARCH_VALUE, searchValue)
            args.putBoolean(API.FROM_SEARCH, true)
            args.putString(API.POST_TITLE, searchValue)
            fragment.arguments = args
            (requireActivity() as HomeActivity).addFragment(fragment)
        }

    }

    override fun getViewModel() = SplashViewModel::class.java
}
