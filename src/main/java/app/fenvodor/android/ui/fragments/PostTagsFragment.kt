/*
 * Loads the list of post tags with a master token stored in shared preferences, caches the result
 * and shows the tags as a titled, alphabetically sorted list in a custom page view. Once the view
 * is created, the token is read and the tag request starts. The view model's result is then
 * observed: on success, the tags are saved under "getTags", parsed back into Tags objects and
 * turned into list entries keyed by tag id. Tapping an entry opens PostBlogListFragment for that
 * tag, and the refresh button sends the same request again with the stored token.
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
import app.fenvodor.android.databinding.FragmentPostTagsBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.Resource
import app.fenvodor.android.network.response.Tags
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel
import com.appmysite.baselibrary.custompages.AMSCustomPageListener
import com.appmysite.baselibrary.custompages.AMSCustomPagesValue
import com.appmysite.baselibrary.custompages.AMSPageListValue
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A simple [BaseFragment] subclass.
 */
class PostTagsFragment : BaseFragment<SplashViewModel, FragmentPostTagsBinding, SplashRepository>(), AMSCustomPageListener {
    /**
     * Read once in onViewCreated and reused by onRefreshButtonClick.
     */
    private var token : String? = null
    /**
     * The maps are keyed by tag id, so if two tags share an id only the last one stays; levelList
     * holds only the entries that are shown.
     */
    private var pageListMain : HashMap<String,Tags> = HashMap()
    private var pageList : MutableList<AMSPageListValue> = arrayListOf()
    private var levelList : MutableList<AMSPageListValue> = arrayListOf()
    private var tagPageList : HashMap<String, AMSPageListValue> = HashMap()


    override fun getViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPostTagsBinding {
        return FragmentPostTagsBinding.inflate(inflater,container,false)
    }

    override fun getFragmentRepository(): SplashRepository {
        val api = remoteDataSource.buildApi(
            ApiInterface::class.java)
        return SplashRepository(api)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request is sent only when the token is non-empty and not "0". Otherwise no list is
        // built and the progress bar stays hidden.
        token = CMSSharePreferences.getStringSharedPreferences("masterToken", requireContext())
        if(token!!.isNotEmpty() && token !="0"){
            binding.progressBar.visibility = View.VISIBLE
            viewModel.getAllTags(token!!)
        }
        binding.custAllTagsView.titleHeading = "Tags"


        try {
            val bundle = arguments
            try{
                // The default heading is replaced by the POST_TITLE argument only when that key is
                // present and its value is non-null.
                binding.custAllTagsView.titleHeading = "Tags"
                if(bundle!=null && bundle.containsKey(API.POST_TITLE)){
                    val title = bundle.getString(API.POST_TITLE)
                    if(title!=null)
                        binding.custAllTagsView.titleHeading = title
                }
            }catch (e:Exception){
                AMSUtils.showException(e)
            }

            // The left button is changed only when the fragment was opened with FROM_BOTTOM set to
            // true. It becomes a menu button if the host activity has the menu enabled, and no
            // button otherwise. The outer catch also handles the case where the host is not a
            // HomeActivity.
            if(bundle!=null && bundle.containsKey(API.FROM_BOTTOM) && bundle.getBoolean(API.FROM_BOTTOM)){
                if((requireActivity() as HomeActivity).isMenuEnabled()){
                    binding.custAllTagsView.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                }else{
                    binding.custAllTagsView.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                }
            }
        }catch (e:Exception){
            AMSUtils.showException(e)
        }


        // Handles both the first load and each refresh, since both call getAllTags on the same
        // view model.
        viewModel.getAllTags.observe(viewLifecycleOwner, {
            when (it) {
                is  Resource.Success -> {
                    // The response is turned into JSON so it can be stored in shared preferences,
                    // and the same string is then parsed back into a list.
                    val responseResult = Gson().toJson(it.value)
                    CMSSharePreferences.saveStringSharedPreferences(responseResult,"getTags",requireContext())
                    getPageResponseList(responseResult.toString())
                }
                is Resource.Failure -> {
                    // Every failure path, including an error code of 419, shows the same snackbar
                    // message.
                    when (it.errorCode) {
                        419 -> {
                            val errorResponse = it.errorBody
                            if (errorResponse?.message.toString()
                                    .equals("Unauthenticated. Invalid Master token.", true)
                            ) {
                                showSnackBar("Please try again later!")
                            } else
                                showSnackBar("Please try again later!")
                        }
                        else -> {
                            showSnackBar("Please try again later!")
                        }
                    }
                }
                else -> {
                    showSnackBar("Please try again later!")
                }
            }

            // Runs after every branch, so the spinner is hidden whether the request succeeded or
            // failed.
            binding.progressBar.visibility = View.GONE

        })


    }

    /**
     * All collections are recreated before they are filled, so a refresh replaces the list and
     * does not add to it. For example, tags "beta", "Alpha" and "gamma" are shown as "Alpha",
     * "beta", "gamma", because the sort compares lowercased titles.
     */
    private fun getPageResponseList(pagesValue: String) {
        try {
            val gson = Gson()
            val type = object : TypeToken<Collection<Tags?>?>() {}.type
            val apiList: List<Tags> = gson.fromJson(pagesValue, type)
            // Stores the parsed list in the APIData singleton so other code can read it.
            APIData.getInstance().tagList = apiList
            AMSUtils.showLogs(apiList.size.toString()+"e")
            pageListMain = HashMap()
            pageList = arrayListOf()
            levelList = arrayListOf()
            tagPageList = HashMap()
            for(resp in apiList){
                // A tag with a null id throws here. The outer catch then stops the whole build, so
                // no list is shown.
                pageListMain[resp.id!!] = resp

                getTagsPage(resp)
            }
            for(obj in tagPageList){
                levelList.add(obj.value)
            }
            // Sorting is skipped for zero or one entry. A null title would throw here and would
            // also be caught by the outer catch.
            if(levelList.size>1){
                levelList.sortBy { it.itemTitle!!.lowercase() }
            }
            binding.custAllTagsView.createPageList(levelList)
            // The listener is attached after the list is created, so clicks are handled by this
            // fragment.
            binding.custAllTagsView.pageListener = this
        }catch (e:Exception){
            AMSUtils.showException(e)
        }
    }

    /**
     * Builds one list entry from a tag, using its name as the title and its id as the item id. The
     * entry is added to pageList and indexed in tagPageList by id.
     */
    private fun getTagsPage(resp: Tags) {
        try {
            val amsPageListValue = AMSPageListValue()

            amsPageListValue.itemTitle = resp.name
            amsPageListValue.itemId = resp.id
            pageList.add(amsPageListValue)
            try {
                tagPageList[resp.id!!] = amsPageListValue
            }catch (e:Exception){
                AMSUtils.showException(e)
            }

        }catch (e:Exception){
            AMSUtils.showException(e)
        }

    }

    override fun onLeftButtonClick(leftButton: com.appmysite.baselibrary.titlebar.AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton, this)

    }

    /**
     * Passes the tag id as a one-element list under TAG_ID, along with the tag name as the title,
     * and pushes the new fragment through HomeActivity.
     */
    override fun onItemClick(positionItem: AMSPageListValue) {
        val id = positionItem.itemId
        val idList = ArrayList<String>()
        idList.add(id!!)
        val fragment = PostBlogListFragment()
        val extras = Bundle()
        extras.putStringArrayList(API.TAG_ID, idList)
        extras.putString(API.POST_TITLE, positionItem.itemTitle)
        fragment.arguments = extras
        (requireActivity() as HomeActivity).addFragment(fragment)
    }

    override fun onButtonClick(positionItem: AMSCustomPagesValue) {
    }

    override fun onGalleyItemClick(imageList: List<String>, position: Int, imageView: ImageView) {
    }

    /**
     * Shows the spinner and sends the request again. The observer registered in onViewCreated
     * handles the new result.
     */
    override fun onRefreshButtonClick() {
        super.onRefreshButtonClick()
        binding.progressBar.visibility = View.VISIBLE
        viewModel.getAllTags(token!!)
    }


}
