/*
 * Shows the user's apps in one RecyclerView that switches between a paged list and a paged grid,
 * with a search box that feeds a query into the view model. The view model is created first, then
 * a list adapter is built and fed by a coroutine collecting getListData. Each layout switch builds
 * a new adapter and starts a new collection, and listJob is cancelled first so only one collection
 * runs at a time. Searches and refreshes go through the adapter matching layoutMode. A separate
 * LiveData of search responses can replace the recycler's adapter with a non-paging one.
 */
package app.fenvodor.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.fenvodor.android.MainActivity
import app.fenvodor.android.R
import app.fenvodor.android.base.AdminViewModelFactory
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.base.utils.ViewUtils.hideKeyboard
import app.fenvodor.android.base.utils.ViewUtils.showSnackBar
import app.fenvodor.android.network.AdminInterface
import app.fenvodor.android.ui.adapters.AllAppsAdapter
import app.fenvodor.android.ui.adapters.AllAppsGridAdapter
import app.fenvodor.android.ui.adapters.AllAppsSearchAdapter
import app.fenvodor.android.ui.viewmodel.AdminViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyAppsFragment : Fragment() {
    private lateinit var viewModel: AdminViewModel
    private lateinit var recyclerMyApps: RecyclerView
    private lateinit var gridView: ImageView
    private lateinit var searchText: EditText
    private lateinit var progressBar: ProgressBar
    private lateinit var skip: TextView
    private lateinit var create: TextView
    private lateinit var closeSearch: ImageView
    // 1 = list layout, 0 = grid layout
    private var layoutMode: Int = 1
    /**
     * Holds the one running paging collection, so the next setup call can cancel it before
     * starting another.
     */
    private var listJob: Job? = null
    /**
     * Assigned only by setupGrid, and read only when layoutMode is 0, which is set in the same
     * branch that calls setupGrid.
     */
    lateinit var mainGridAdapter: AllAppsGridAdapter
    lateinit var mainListAdapter: AllAppsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_apps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerMyApps = view.findViewById(R.id.recycler_my_apps)
        gridView = view.findViewById(R.id.img_grid_view)
        searchText = view.findViewById(R.id.edt_search)
        progressBar = view.findViewById(R.id.progress_bar)
        skip = view.findViewById(R.id.txt_skip)
        create = view.findViewById(R.id.txt_create)
        closeSearch = view.findViewById(R.id.img_close)

        // Order matters: the view model must exist before setupListView collects from it, and
        // setupList must assign mainListAdapter before the listener below is added.
        setupViewModel()
        setupList()
        setupListView()

        // Registered only on the adapter built here; adapters created by later layout switches
        // rely on gridLoadStates alone.
        mainListAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh != LoadState.Loading) {
                progressBar.visibility = View.GONE
            }
        }

        gridView.setOnClickListener {
            setupRecyclerLayout()
        }

        // Stores the trimmed query in the view model, then refreshes the active adapter so paging
        // reloads with that query. Returning false leaves the action unconsumed.
        searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.setBody(searchText.text.toString().trim())
                hideKeyboard()
                if (layoutMode == 1) mainListAdapter.refresh()
                else mainGridAdapter.refresh()
            }
            false
        }

        // A successful search response replaces whatever adapter the recycler holds with an
        // AllAppsSearchAdapter. The layout manager follows layoutMode: 1 gives a vertical list,
        // and 0 gives a grid of 3 columns.
        viewModel.getSearch.observe(viewLifecycleOwner) { response ->
            if (response.isSuccessful) {
                val mutableList = response.body()!!.data.toMutableList()
                val adapter = AllAppsSearchAdapter(
                    mutableList, requireContext(), layoutMode
                )
                val layoutManager: RecyclerView.LayoutManager = if (layoutMode == 1) {
                    LinearLayoutManager(requireContext())
                } else {
                    GridLayoutManager(requireContext(), 3)
                }
                recyclerMyApps.layoutManager = layoutManager
                recyclerMyApps.adapter = adapter
            }
        }

        skip.setOnClickListener {
            // Only when both stored values equal "0" are new settings written before navigating.
            if (
                CMSSharePreferences.getStringSharedPreferences(
                    "client_id",
                    requireContext()
                ) == "0" &&
                CMSSharePreferences.getStringSharedPreferences(
                    "client_secret",
                    requireContext()
                ) == "0"
            ) {
                AMSUtils.changeAppSettings(
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET",
                    requireContext()
                )
            }
            // MainActivity is started in every case, whether or not the settings were changed.
            startActivity(Intent(context, MainActivity::class.java))
        }

        create.setOnClickListener {
            AMSUtils.openLinkInCustomTab(requireContext(), "https://app.appmysite.com/")
        }

        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The close icon shows only while the box holds text. INVISIBLE, unlike GONE, keeps
            // its layout space so the field does not shift.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.isNotEmpty())
                    closeSearch.visibility = View.VISIBLE
                else
                    closeSearch.visibility = View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Resets the search by clearing both the field and the view model's body, then reloads the
        // active adapter without a filter.
        closeSearch.setOnClickListener {
            hideKeyboard()
            searchText.setText("")
            viewModel.setBody("")
            if (layoutMode == 1) mainListAdapter.refresh()
            else mainGridAdapter.refresh()
        }
    }

    /**
     * Drives visibility from the source refresh state for both adapters. NotLoading shows the
     * recycler, while Loading and Error hide it behind the progress bar. Error also shows a
     * snackbar. The when covers all three LoadState subclasses.
     */
    private fun gridLoadStates(loadStates: CombinedLoadStates) {
        when (loadStates.source.refresh) {
            is LoadState.NotLoading -> {
                recyclerMyApps.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
            is LoadState.Loading -> {
                progressBar.visibility = View.VISIBLE
                recyclerMyApps.visibility = View.GONE
            }
            is LoadState.Error -> {
                progressBar.visibility = View.VISIBLE
                recyclerMyApps.visibility = View.GONE
                showSnackBar("Please try again later!")
            }
        }
    }


    /**
     * This toggles between the two layouts. Each switch builds a new adapter and replaces the
     * collection of getListData, so the page data is loaded again from the start.
     */
    private fun setupRecyclerLayout() {
        when (layoutMode) {
            1 -> {
                // layoutMode is set before setupGrid, so the search and refresh handlers already
                // see the grid mode.
                layoutMode = 0
                setupGrid()
                gridView.setImageResource(R.drawable.menu_list)
                setupGridView()
            }
            0 -> {
                layoutMode = 1
                gridView.setImageResource(R.drawable.menu_grid)
                setupList()
                setupListView()
            }
        }
    }

    private fun setupListView() {
        // The collection is tied to the fragment's lifecycleScope, not the view's, so it keeps
        // running until the layout is switched again or the fragment itself is destroyed.
        listJob?.cancel()
        listJob = lifecycleScope.launch {
            viewModel.getListData().collect {
                mainListAdapter.submitData(it)
            }
        }
    }

    /**
     * Mirrors setupListView but submits pages to the grid adapter. It must run after setupGrid has
     * assigned mainGridAdapter.
     */
    private fun setupGridView() {
        listJob?.cancel()
        listJob = lifecycleScope.launch {
            viewModel.getListData().collect {
                mainGridAdapter.submitData(it)
            }
        }
    }

    /**
     * Each call creates a new list adapter, so earlier page data is dropped and the next
     * collection starts from an empty list.
     */
    private fun setupList() {
        mainListAdapter = AllAppsAdapter(requireContext())
        mainListAdapter.addLoadStateListener { loadState ->
            gridLoadStates(loadState)
        }

        recyclerMyApps.layoutManager = LinearLayoutManager(requireContext())
        recyclerMyApps.adapter = mainListAdapter
    }

    private fun setupGrid() {
        mainGridAdapter = AllAppsGridAdapter(requireContext())
        mainGridAdapter.addLoadStateListener { loadState ->
            gridLoadStates(loadState)
        }


        // Fixes the grid at 3 columns, the same count used for search results in grid mode.
        recyclerMyApps.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerMyApps.adapter = mainGridAdapter
    }

    /**
     * The provider scopes the view model to this fragment, so the same instance is returned while
     * the fragment lives. The factory supplies the API service it needs.
     */
    private fun setupViewModel() {
        val factory = AdminViewModelFactory(AdminInterface.getApiService())
        viewModel = ViewModelProvider(this, factory).get(AdminViewModel::class.java)
    }
}
