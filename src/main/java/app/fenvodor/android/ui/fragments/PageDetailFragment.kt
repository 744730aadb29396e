/*
 * Shows one custom page or post, built from a page object passed in the arguments or fetched by id
 * through SplashViewModel. onViewCreated reads the arguments into fields, then calls getData.
 * getData either renders the passed object at once or asks the view model for the page or post.
 * The two LiveData observers send any fetched result into loadData. loadData turns each content
 * block into an AMSCustomPagesValue at a running index in an AMSCustomPageAdapter and hands that
 * adapter to the custom page view. The view calls back into the listener methods at the end, which
 * open other fragments, intents or the gallery.
 */
package app.fenvodor.android.ui.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import app.fenvodor.android.base.BaseFragment
import app.fenvodor.android.base.utils.AMSCustomColorUtils
import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.base.utils.ViewUtils
import app.fenvodor.android.databinding.FragmentPagesDetailBinding
import app.fenvodor.android.network.API
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.Resource
import app.fenvodor.android.network.response.Content
import app.fenvodor.android.network.response.GetAllPagesResponseList
import app.fenvodor.android.repository.SplashRepository
import app.fenvodor.android.ui.activities.GalleryActivity
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.viewmodel.SplashViewModel
import com.appmysite.baselibrary.custompages.AMSCustomPageAdapter
import com.appmysite.baselibrary.custompages.AMSCustomPageListener
import com.appmysite.baselibrary.custompages.AMSCustomPageView
import com.appmysite.baselibrary.custompages.AMSCustomPagesValue
import com.appmysite.baselibrary.custompages.AMSPageListValue
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.utils.CommonUtils
import com.google.gson.Gson
import java.text.SimpleDateFormat

/**
 * Acts as the AMSCustomPageListener of binding.custPagesView, so button, gallery, left-button and
 * refresh events from the rendered page arrive here.
 */
class PageDetailFragment : BaseFragment<SplashViewModel, FragmentPagesDetailBinding, SplashRepository>(),
    AMSCustomPageListener {

    private var custPages: AMSCustomPageView? = null
    /**
     * Set only from the "consent" argument; when it is non-null, getData renders it without a
     * network request, and onRefreshButtonClick clears it to force a fetch.
     */
    private var pageDetail: GetAllPagesResponseList? = null
    private var pageId: String? = null
    private var postId: String? = null
    /**
     * True for posts: their title block expands into heading and date rows, and an image at index
     * 1 is never promoted to a feature image.
     */
    private var isPost: Boolean = false
    /**
     * Filled by getPageDetail with the stored master token before the page request.
     */
    var token: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each argument is read in its own try block, so a bad value for one key does not stop the
        // keys after it from being read.
        try {
            if (arguments != null && requireArguments().containsKey("consent")) {
                // From Android 13 the typed getSerializable overload is used; older versions use
                // the untyped call and a cast.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
                    pageDetail = requireArguments().getSerializable("consent", GetAllPagesResponseList::class.java)!!
                else
                    pageDetail = requireArguments().getSerializable("consent") as GetAllPagesResponseList
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }

        try {
            if (arguments != null && requireArguments().containsKey(API.PAGE_ID)) {
                pageId = requireArguments().getString(API.PAGE_ID)
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }

        try {
            if (arguments != null && requireArguments().containsKey(API.FROM_POST)) {
                isPost = requireArguments().getBoolean(API.FROM_POST)
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }

        try {
            if (arguments != null && requireArguments().containsKey(API.POST_ID)) {
                postId = requireArguments().getString(API.POST_ID)
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }

        try {
            // requireArguments throws when the fragment has no arguments; the catch below absorbs
            // that, and the title bar keeps its default left button.
            if (requireArguments().getBoolean(API.FROM_BOTTOM)) {
                if ((requireActivity() as HomeActivity).isMenuEnabled()) {
                    binding.custPagesView.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                } else {
                    binding.custPagesView.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                }
            }
        } catch (e: Exception) {
            AMSUtils.showException(e)
        }

        // The listener is registered before any data arrives, so the rendered page's clicks always
        // reach this fragment.
        binding.custPagesView.setPageListener(this)
        // The spinner stays visible until loadData finishes; if getData finds neither a page
        // object nor an id, nothing hides it.
        binding.progressBar.visibility = View.VISIBLE

        getData()
        // Page results arrive here after getPageDetail; Success and post Success both end in the
        // same loadData call.
        viewModel.getPagesDetails.observe(viewLifecycleOwner){
            when(it){
                is Resource.Success -> {
                    var gson = Gson()
                    // Serialising the response value to JSON and parsing it back converts it into
                    // GetAllPagesResponseList; this local shadows the field, which stays null for
                    // fetched pages.
                    var pageDetail: GetAllPagesResponseList = gson.fromJson(gson.toJson(it.value), GetAllPagesResponseList::class.java)
                    loadData(pageDetail)
                }
                is Resource.Failure -> {
                    if(it.errorCode == 419 && it.errorBody?.message.toString().equals("Unauthenticated. Invalid Master token.", ignoreCase = true)){
                        with(ViewUtils) { showSnackBar("Please try again later!") }
                    }else{
                        with(ViewUtils) { showSnackBar("Please try again later!") }

                    }
                }
                else ->{
                    with(ViewUtils) { showSnackBar("Please try again later!") }
                }
            }
        }
        // Post results arrive here after getPostDetail and are handled the same way as page
        // results.
        viewModel.getPostDetails.observe(viewLifecycleOwner){
            when(it){
                is Resource.Success -> {
                    var gson = Gson()
                    var pageDetail: GetAllPagesResponseList = gson.fromJson(gson.toJson(it.value), GetAllPagesResponseList::class.java)
                    loadData(pageDetail)
                }
                is Resource.Failure -> {
                    if(it.errorCode == 419 && it.errorBody?.message.toString().equals("Unauthenticated. Invalid Master token.", ignoreCase = true)){
                        with(ViewUtils) { showSnackBar("Please try again later!") }
                    }else{
                        with(ViewUtils) { showSnackBar("Please try again later!") }

                    }
                }
                else ->{
                    with(ViewUtils) { showSnackBar("Please try again later!") }
                }
            }
        }
    }

    /**
     * Precedence is a passed-in object first, then pageId, then postId; empty ids count as absent.
     * After rendering a passed object, its id is copied into postId or pageId so that a later
     * refresh can fetch it again.
     */
    private fun getData() {
        if (pageDetail == null) {
            if (pageId != null && pageId!!.isNotEmpty()) {
                getPageDetail(pageId!!)
            }else if (postId != null && postId!!.isNotEmpty()) {
                getPostDetail(postId!!)
            }
        } else {
            loadData(pageDetail!!)
            if (isPost)
            postId = pageDetail!!.id
            else
            pageId = pageDetail!!.id
        }
    }

    /**
     * A null argument does nothing. index is the adapter position for the next row; a post title
     * adds extra rows before its own item. For example, post content [title, image] gives heading
     * 0, date 1, title item 2 and image 3.
     */
    private fun loadData(pageDetail: GetAllPagesResponseList?) {
        if (pageDetail != null) {
            val custAdapter = AMSCustomPageAdapter()
            try {
                var index = 0


                // A null content list throws here and lands in the outer catch; an empty list
                // produces an empty page.
                val content : MutableList<Content> = pageDetail.content!!
                for (it in content){
                    val customItem = AMSCustomPagesValue()
                    // A block whose itemType matches no branch is still added at the end of the
                    // loop, with no fields set here.
                    when (it.itemType) {
                        "title" -> {
                            customItem.itemType = AMSCustomPagesValue.CustomPagesType.TITLE
                            // For posts the customItem itself stays a TITLE with no text and is
                            // still added after the heading and date rows.
                            if (isPost){

                                // Posts show the title as a heading followed by the creation date
                                val customHeading = AMSCustomPagesValue()
                                customHeading.itemType = AMSCustomPagesValue.CustomPagesType.HEADING
                                customHeading.textValue = it.value!!.title!!.text!!
                                custAdapter.addCustomView(index, customHeading)
                                index += 1
                                try {
                                    val customDate = AMSCustomPagesValue()
                                    val insertedAt = pageDetail.createdAt!!
                                    // The Z pattern letter expects an offset such as +0000, not a
                                    // literal Z, so the Z in the timestamp is replaced before
                                    // parsing. The output is day, short month name and year, with
                                    // a trailing space.
                                    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                    val formatter = SimpleDateFormat("d MMM yyyy ")

                                    // If createdAt is null or does not parse, the empty catch
                                    // skips only the date row, and index is not advanced for it.
                                    val date = parser.parse(insertedAt.replace("Z", "+0000"))
                                    val formattedDate = formatter.format(date)

                                    customDate.itemType = AMSCustomPagesValue.CustomPagesType.DATE
                                    customDate.textValue = formattedDate

                                    custAdapter.addCustomView(index, customDate)
                                    index += 1

                                } catch (e: java.lang.Exception) {
                                }

                                val customTitle = AMSCustomPagesValue()
                                customTitle.itemType = AMSCustomPagesValue.CustomPagesType.TITLE
                                customTitle.textValue = ""
                            }else {
                                // Pages put the title text straight on the TITLE item.
                                customItem.textValue = it.value!!.title!!.text!!
                            }
                        }
                        "heading" -> {
                            customItem.itemType = AMSCustomPagesValue.CustomPagesType.HEADING
                            customItem.textValue = it.value!!.heading!!.text!!
                            // Alignment values other than center, left and right leave the item's
                            // default alignment; style must be non-null here or the block aborts
                            // the loop.
                            if (it.style!!.textAlign != null) {
                                when (it.style!!.textAlign) {
                                    "center" -> {
                                        customItem.textAlign = AMSCustomPagesValue.PageTextAlign.CENTER
                                    }
                                    "left" -> {
                                        customItem.textAlign = AMSCustomPagesValue.PageTextAlign.LEFT
                                    }
                                    "right" -> {
                                        customItem.textAlign = AMSCustomPagesValue.PageTextAlign.RIGHT
                                    }
                                }
                            }
                        }
                        "paragraph" -> {
                            try { customItem.itemType = AMSCustomPagesValue.CustomPagesType.TEXT
                                // Exact-string removals drop empty strong and em tags and
                                // paragraphs holding only a br, with or without em and strong
                                // wrappers. Any other spacing or attribute in the markup is left
                                // as is. On an exception the item stays TEXT with no text.
                                customItem.textValue = it.value!!.paragraph!!.text!!.replace("<strong></strong>", "")
                                    .replace("<em></em>", "")
                                    .replace("<p><br></p>", "")
                                    .replace("<p><em><br></em></p>", "")
                                    .replace("<p><em><strong><br></strong></em></p>", "")
                                    .replace("<p><strong><em><br></em></strong></p>", "")
                                    .replace("<p><strong><br></strong></p>", "")

                                } catch (e: java.lang.Exception) {
                                CommonUtils.showException(e)
                            }


                        }
                        "code" -> {
                            customItem.itemType = AMSCustomPagesValue.CustomPagesType.CODE
                            customItem.textValue = it.value!!.code!!.text!!
                        }
                        "button" -> {
                            customItem.itemType = AMSCustomPagesValue.CustomPagesType.BUTTON
                            customItem.textValue = it.value!!.button!!.text!!
                            // An app_data colour object wins over the plain colour string; when
                            // neither exists, buttonColor is left unset. Text colour below follows
                            // the same order.
                            if (it.style!!.buttonColorObject != null && it.style!!.buttonColorObject!!.app_data != null) {
                                customItem.buttonColor = AMSCustomColorUtils.getCustomBackgroundColor(
                                    it.style!!.buttonColorObject!!.app_data!!
                                )
                            } else if (it.style!!.buttonColor != null) {
                                customItem.buttonColor =
                                    AMSCustomColorUtils.getCustomColorString(it.style!!.buttonColor!!, "1")
                            }

                            if (it.style!!.textColorObject != null && it.style!!.textColorObject!!.app_data != null) {
                                customItem.textColor = AMSCustomColorUtils.getCustomTextColor(
                                    it.style!!.textColorObject!!.app_data!!
                                )
                            } else if (it.style!!.textColor != null) {
                                customItem.textColor =
                                    AMSCustomColorUtils.getCustomColorString(it.style!!.textColor!!, "1")
                            }
                            // link and target are what onButtonClick later switches on.
                            customItem.link = it.value!!.button!!.link
                            customItem.target = it.value!!.button!!.target
                        }
                        "gallery" -> {
                            customItem.itemType = AMSCustomPagesValue.CustomPagesType.GALLERY

                            val galleryList : ArrayList<String> = ArrayList()

                            // Gallery entries whose sourceFile is null are skipped; the rest are
                            // turned into full URLs by APIData.getAPIPageUrl.
                            for (obj in it.value!!.gallery!!.indices) {
                                if (it.value!!.gallery!![obj]?.sourceFile != null) {
                                    galleryList.add(
                                        APIData.getInstance().getAPIPageUrl(
                                            it.value!!.gallery!![obj]!!.sourceFile!!,
                                            requireContext()
                                        )
                                    )
                                }
                            }

                            customItem.imageList = galleryList
                            customItem.column = it.style!!.column
                            customItem.aspectRatio = it.style!!.aspectRatio
                        }
                        "image" -> {
                            try {
                                // Only the block at index 1 of a page becomes a feature image. For
                                // page content [title, image], the title takes index 0 and the
                                // image index 1, so it is FEATURE_IMAGE. An image as the first
                                // block sits at index 0 and stays IMAGE.
                                if (index == 1 && !isPost) {
                                    customItem.itemType =
                                        AMSCustomPagesValue.CustomPagesType.FEATURE_IMAGE
                                } else {
                                    customItem.itemType = AMSCustomPagesValue.CustomPagesType.IMAGE
                                }
                                customItem.imageLink = APIData.getInstance().getAPIPageUrl(
                                    it.value!!.image!!.sourceFile,
                                    requireContext()
                                )
                                customItem.aspectRatio = it.style!!.aspectRatio
                            } catch (e: java.lang.Exception) {
                               AMSUtils.showException(e)
                            }
                        }
                        "spacer" -> {
                            // The spacer height comes directly from style.height, with no unit
                            // conversion here.
                            customItem.itemType = AMSCustomPagesValue.CustomPagesType.SPACER
                            customItem.heightValue = it.style!!.height
                        }
                           "separator" -> {
                            customItem.itemType = AMSCustomPagesValue.CustomPagesType.SEPARATOR
                            customItem.heightValue = it.style!!.height
                            // The separator colour uses the same preference as buttons: the
                            // app_data object first, then the plain colour string.
                            if (it.style!!.colorObject != null && it.style!!.colorObject!!.app_data != null) {
                                customItem.color = AMSCustomColorUtils.getCustomBackgroundColor(
                                    it.style!!.colorObject!!.app_data!!
                                )
                            } else if (it.style!!.color != null) {
                                customItem.color =
                                    AMSCustomColorUtils.getCustomColorString(it.style!!.color!!, "1")
                            }
                        }
                    }
                    // Every block, matched or not, takes one adapter position.
                    custAdapter.addCustomView(index, customItem)
                    index += 1


                }
            } catch (e: java.lang.Exception) {
                AMSUtils.showException(e)
                binding.progressBar.visibility = View.GONE
            }
            // The adapter is attached and the page built even after a caught exception, with
            // whatever rows were added.
            binding.custPagesView.setViewAdapter(custAdapter)
            binding.custPagesView.createPageView()
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Reads the master token from shared preferences and asks the view model for the page; the
     * response reaches the getPagesDetails observer.
     */
    private fun getPageDetail(pageId: String) {
         token = CMSSharePreferences.getStringSharedPreferences("masterToken",requireContext())
        viewModel.getPagesDetails(token!!,pageId)
    }
    /**
     * Same as getPageDetail for posts, but the token is passed to the view model as read, without
     * a non-null assertion.
     */
    private fun getPostDetail(postId: String) {
        val token = CMSSharePreferences.getStringSharedPreferences("masterToken",requireContext())
        viewModel.getPostDetails(token,postId)
    }


    /**
     * Hooks required by BaseFragment: the view model class, the view binding and a
     * SplashRepository over ApiInterface from remoteDataSource.
     */
    override fun getViewModel() = SplashViewModel::class.java

    override fun getFragmentBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPagesDetailBinding.inflate(inflater, container, false)

    override fun getFragmentRepository() = SplashRepository(remoteDataSource.buildApi(ApiInterface::class.java))


    /**
     * List item clicks from the page view are ignored here.
     */
    override fun onItemClick(positionItem: AMSPageListValue) {

    }

    /**
     * Left title-bar button handling is delegated to HomeActivity, which also receives this
     * fragment.
     */
    override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) {
        (requireActivity() as HomeActivity).leftButtonHandle(leftButton, this)
    }


    /**
     * Routes by the button's link value. page and post open a new PageDetailFragment by id, post
     * also setting FROM_POST. url opens CustomWebFragment, email starts a mailto send intent,
     * phone opens the dialer. A null or empty target, or any other link value, does nothing.
     */
    override fun onButtonClick(positionItem: AMSCustomPagesValue) {
        if (positionItem.link == "page") {

            if (positionItem.target != null && positionItem.target!!.isNotEmpty()) {
                AMSUtils.showLogs("button clicked")
                val fragment = PageDetailFragment()
                val bundle = Bundle()
                bundle.putString(API.PAGE_ID, positionItem.target)
                fragment.arguments = bundle
                (requireActivity() as HomeActivity).addFragment(fragment)
            }

        } else if (positionItem.link == "post") {

            if (positionItem.target != null && positionItem.target!!.isNotEmpty()) {
                AMSUtils.showLogs("post button clicked")
                val fragment = PageDetailFragment()
                val bundle = Bundle()
                bundle.putString(API.POST_ID, positionItem.target)
                // FROM_POST makes the new fragment render the result in post style through isPost.
                bundle.putBoolean(API.FROM_POST, true)
                fragment.arguments = bundle
                (requireActivity() as HomeActivity).addFragment(fragment)
            }

        } else if (positionItem.link == "url") {
            if (positionItem.target != null && positionItem.target!!.isNotEmpty()) {
                AMSUtils.showLogs("button clicked")
                val fragment = CustomWebFragment()
                val bundle = Bundle()
                bundle.putString("url", positionItem.target)
                fragment.arguments = bundle
                (requireActivity() as HomeActivity).addFragment(fragment)
            }

        } else if (positionItem.link == "email") {

            if (positionItem.target != null && positionItem.target!!.isNotEmpty()) {
                AMSUtils.showLogs("button clicked - email")
                try {
                    // ACTION_SENDTO with a mailto URI is matched by email apps; if no app handles
                    // it, startActivity throws and the catch reports it.
                    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:" + positionItem.target)
                    }
                    requireActivity().startActivity(emailIntent)
                } catch (e: Exception) {
                    AMSUtils.showException(e)
                }
            }

        } else if (positionItem.link == "phone") {
            if (positionItem.target != null && positionItem.target!!.isNotEmpty()) {
                AMSUtils.showLogs("button clicked - email")
                val phone = "tel:" + positionItem.target
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; a missing dialer app is caught below.
                val phoneIntent = Intent(Intent.ACTION_DIAL,Uri.parse(phone))
                try {
                    startActivity(phoneIntent)
                }
                catch (e: Exception){
                    e.printStackTrace()
                }
            }

        }
    }


    /**
     * The image list is handed over through the APIData singleton instead of intent extras; only
     * the tapped position travels in the intent.
     */
    override fun onGalleyItemClick(imageList: List<String>, position: Int, imageView: ImageView) {
        APIData.getInstance().imageList = imageList
        requireActivity().startNewActivity(GalleryActivity::class.java,position,imageView)
    }


    /**
     * Extension on Activity that animates the tapped ImageView into the new activity as a shared
     * element named "sharedTransition". The position goes in the "viewPosition" extra.
     */
    fun <A: Activity> Activity.startNewActivity(activity: Class<A>, position: Int, imageView: ImageView) {
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, "sharedTransition")

        Intent(this, activity).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("viewPosition", position)
            startActivity(this, options.toBundle())
        }
    }




    /**
     * Rounds to the nearest pixel; at density 2.0, 10 dp becomes 20 px.
     */
    fun dpToPx(dp: Int): Int {
        return Math.round(dp * resources.displayMetrics.density)
    }

    /**
     * Truncates instead of rounding; at density 2.0, 25 px becomes 12 dp, not 12.5.
     */
    fun pxToDp(px: Int): Int {
        return (px / resources.displayMetrics.density).toInt()
    }



    override fun onRefreshButtonClick() {
        // Clearing the passed-in data makes getData() fetch the page or post again by its id.
        pageDetail = null
            AMSUtils.showLogs("Refreshed called")
            AMSCustomPageAdapter()
        // The id copied in getData now drives the fetch. For example, a page opened with a
        // "consent" object and isPost false has pageId set to that object's id, so refresh calls
        // getPageDetail.
        getData()
    }




}
