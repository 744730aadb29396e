/*
 * Lets the user pick an order for posts (featured, latest or oldest), passes the choice on and
 * then closes itself. It reads the current order from the SORTING argument, defaulting to DESC,
 * and sets the matching row in a semibold typeface. Each row click writes the order to APIData's
 * PostSorting, passes it to the activity-scoped FilterViewModel through latestSort and removes
 * this fragment through HomeActivity. Because FilterViewModel belongs to the activity, other
 * fragments of that activity share the same instance and can still see the choice after this
 * screen is gone.
 */
package app.fenvodor.android.ui.fragments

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
import app.fenvodor.android.databinding.FragmentPostSortBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.FilterViewModel
import app.fenvodor.android.ui.viewmodel.SplashViewModel

import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener

class PostSortFragment: BaseFragment<SplashViewModel, FragmentPostSortBinding, SplashRepository>(), AMSTitleBarListener {

    /**
     * Obtained with activityViewModels, so the instance is shared across the activity's fragments
     * and outlives this one.
     */
    private val filterViewModel: FilterViewModel by activityViewModels()

    /**
     * The order highlighted when no SORTING argument is passed.
     */
    private var sortingValue = APIData.SORTING.DESC

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPostSortBinding.inflate(inflater, container, false)

    override fun getFragmentRepository(): SplashRepository {
        return SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBarSort.setTitleBarListener(this)
        binding.titleBarSort.setTitleBarHeading("Sort By")

        // The subtitle texts under the three options are hidden when the screen opens.
        binding.txtSubFeat.visibility = View.GONE
        binding.txtSubLatest.visibility = View.GONE
        binding.txtSubOldest.visibility = View.GONE

        if (arguments != null) {
            try {
                // The value arrives as a Serializable; if it has the wrong type, the cast throws,
                // the exception is caught and reported, and the order stays DESC.
                if (arguments!!.containsKey(API.SORTING)) {
                    sortingValue = arguments!!.getSerializable(API.SORTING) as APIData.SORTING
                }

            } catch (e: Exception) {
                AMSUtils.showException(e)
            }

        }

        // Only the row for the current order gets the semibold font, for example ASC makes
        // txtOldest semibold. API 26 and later load the font straight from resources, older
        // versions go through ResourcesCompat, and any other value highlights no row.
        when(sortingValue) {
            APIData.SORTING.ASC -> {
                binding.txtOldest.typeface = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) resources.getFont(R.font.poppinssemibold) else{ ResourcesCompat.getFont(requireContext(), R.font.poppinssemibold)}
            }
            APIData.SORTING.DESC -> {
                binding.txtLatest.typeface = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) resources.getFont(R.font.poppinssemibold) else{ ResourcesCompat.getFont(requireContext(), R.font.poppinssemibold)}
            }
            APIData.SORTING.FEATURE -> {
                binding.txtFeat.typeface = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) resources.getFont(R.font.poppinssemibold) else{ ResourcesCompat.getFont(requireContext(), R.font.poppinssemibold)}
            }
            else -> {

            }
        }


        // Replaced by the layoutFeature listener set further below
        binding.layoutFeature.setOnClickListener {

            APIData.getInstance().PostSorting = APIData.SORTING.FEATURE

        }
        // Latest maps to DESC: the global setting is written first, then the shared view model is
        // told, then the screen closes.
        binding.layoutLatest.setOnClickListener {
            APIData.getInstance().PostSorting = APIData.SORTING.DESC

        filterViewModel.latestSort(APIData.SORTING.DESC)
        (requireActivity() as HomeActivity).removeSubFragment(this)

        }
        // Oldest maps to ASC and follows the same store, notify and close steps.
        binding.layoutOldest.setOnClickListener {
            APIData.getInstance().PostSorting = APIData.SORTING.ASC

            filterViewModel.latestSort(APIData.SORTING.ASC)
            (requireActivity() as HomeActivity).removeSubFragment(this)
        }
        // Featured maps to FEATURE and follows the same store, notify and close steps as the other
        // rows.
        binding.layoutFeature.setOnClickListener {

            APIData.getInstance().PostSorting = APIData.SORTING.FEATURE

            filterViewModel.latestSort(APIData.SORTING.FEATURE)
            (requireActivity() as HomeActivity).removeSubFragment(this)

        }

    }

    /**
     * Handling of the left title-bar button is handed to HomeActivity together with this fragment.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton,this)
    }

    override fun getViewModel() = SplashViewModel::class.java
}
