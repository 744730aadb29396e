package app.fenvodor.android.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.models.FilterModel

/**
 * Shared through the activity by the post list and its filter and sort screens. Each value is read
 * as LiveData and set through the function of the same name.
 */
class FilterViewModel : ViewModel() {

    /**
     * Every value is set with setValue, so each setter must be called on the main thread.
     */
    private val _categoriesList: MutableLiveData<ArrayList<String>> = MutableLiveData()

    private val _tagsList: MutableLiveData<ArrayList<String>> = MutableLiveData()

    /**
     * Each set notifies observers even when the value equals the last one. An observer that starts
     * later gets the latest value.
     */
    private val _applyFilter: MutableLiveData<FilterModel> = MutableLiveData()

    private val _latestSort: MutableLiveData<APIData.SORTING> = MutableLiveData()

    val categoriesList: LiveData<ArrayList<String>>
        get() = _categoriesList

    /**
     * The list is kept as given. Changing it afterwards changes what observers read, but does not
     * notify them.
     */
    fun categoriesList(list: ArrayList<String>) {
        _categoriesList.value = list
    }

    val tagsList: LiveData<ArrayList<String>>
        get() = _tagsList

    fun tagsList(list: ArrayList<String>) {
        _tagsList.value = list
    }

    val applyFilter: LiveData<FilterModel>
        get() = _applyFilter

    fun applyFilter(filterModel: FilterModel) {
        _applyFilter.value = filterModel
    }

    val latestSort: LiveData<APIData.SORTING>
        get() = _latestSort

    fun latestSort(sorting: APIData.SORTING) {
        _latestSort.value = sorting
    }
}
