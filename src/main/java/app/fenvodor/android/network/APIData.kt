/*
 * Caches app data in one shared APIData returned by getInstance, filling some fields lazily from
 * shared preferences. The search, pages and settings getters read a stored JSON string only while
 * their field is null, parse it with Gson and keep the result, so later calls skip preferences.
 * getAPIPageUrl builds file urls from the cached settings. The other lists and maps are plain
 * fields that callers set and read directly, and the imageList, amsSubCategoryList and
 * getPostListHash accessors need a prior set.
 */
package app.fenvodor.android.network

import android.content.Context

import app.fenvodor.android.base.utils.AMSUtils
import app.fenvodor.android.base.utils.CMSSharePreferences
import app.fenvodor.android.network.response.Categories
import app.fenvodor.android.network.response.GetAllPagesResponse
import app.fenvodor.android.network.response.GetAllPagesResponseList
import app.fenvodor.android.network.response.GetAllPostsResponseItem
import app.fenvodor.android.network.response.Tags
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse

import com.appmysite.baselibrary.custompages.AMSPageListValue
import com.google.gson.Gson

class APIData {
    var pagesData: GetAllPagesResponse? = null
    var settingsData: SettingsResponse? = null
    var tokenMaster: String? = null
    var categoryList: List<Categories>? = null
    var tagList: List<Tags>? = null
    var pageList: List<GetAllPagesResponseList>? = null
    var imageGalleryList: List<String>? = null
    var subCategoryList: List<AMSPageListValue>? = null
    var tagPostHashList: HashMap<String, HashMap<String, GetAllPostsResponseItem>>? = null
    var categoryPostHashList: HashMap<String, HashMap<String, GetAllPostsResponseItem>>? = null
    var postList: HashMap<String, GetAllPagesResponseList>? = null
    var postSearchList: ArrayList<String>? = null
    var filterCategoryPostHashList: HashMap<String, Categories>? = null
    var filterTagPostHashList: HashMap<String, Tags>? = null
    /**
     * Starts at DESC, and the shared instance keeps whatever a caller last assigns.
     */
    var PostSorting = SORTING.DESC
    var getAPIPageUrl:String?=null

    enum class SORTING {
        ASC,
        DESC,
        FEATURE
    }


    fun getPostSearchData(context: Context): ArrayList<String>? {
        // Only a call with a null cache reads preferences, and storePostSearchData writes only to
        // preferences, so a list saved after the first load is not seen while postSearchList is
        // non-null.
        if (postSearchList == null) {
            val data = CMSSharePreferences.getStringSharedPreferences("postSearch", context = context)
            val gson = Gson()
            // A stored value of "0" is treated as nothing saved, which leaves postSearchList null
            // so the next call reads preferences again.
            if (data != "0") {
                postSearchList = gson.fromJson(data, ArrayList::class.java) as ArrayList<String>
            }
        }
        return postSearchList
    }


    fun storePostSearchData(context: Context, arrayList: ArrayList<String>) {
        // Serializes the list as a JSON array string, for example ["a","b"], under the postSearch
        // key that getPostSearchData reads.
        val jsonString = Gson().toJson(arrayList)
        CMSSharePreferences.saveStringSharedPreferences(jsonString, "postSearch", context)
    }


    fun getAllPagesData(context: Context):GetAllPagesResponse?{
        if(pagesData==null){
            val data= CMSSharePreferences.getStringSharedPreferences("getPages", context = context)
            // Gson returns null for a null string, so pagesData can stay null and the next call
            // reads preferences again.
            pagesData= Gson().fromJson(data, GetAllPagesResponse::class.java)
        }
        return pagesData
    }


    // Builds the full CMS file url from the stored settings and the relative url
    fun getAPIPageUrl(url: String?, context: Context):String{
        if(url!=null) {
            val pageUrl = try {
                val settingsResponse = getSettingsData(context)
                if (settingsResponse != null) {
                    val localPath = settingsResponse.aws_url + "/" + settingsResponse.user_id + "/" + settingsResponse.app_id + "/" + settingsResponse.aws_directory.customCms.customCms + "/"
                    "${localPath}$url"
                } else {
                    null
                }
            }catch (e:Exception){
                AMSUtils.showException(e)
                null
            }
            return pageUrl ?: ""
        }
       // A null url, or one asked for before settings are stored, yields an empty string rather
       // than a path.
       return ""
    }


    fun getSettingsData(context: Context): SettingsResponse? {
        if (settingsData == null) {
            val data = CMSSharePreferences.getStringSharedPreferences("settingsData", context)
            settingsData = Gson().fromJson(data, SettingsResponse::class.java)
            // The master token is loaded only with this first settings load and keeps its value
            // until settingsData is null again.
            tokenMaster = CMSSharePreferences.getStringSharedPreferences("masterToken", context)
        }
        return settingsData
    }

    /**
     * Callers must set imageList first, or the !! throws.
     */
    var imageList: List<String>
        get() = imageGalleryList!!
        set(imageList) {
            imageGalleryList = imageList
        }

    fun setPostListHash(postList: HashMap<String, GetAllPagesResponseList>) {
        this.postList = postList
    }

    fun getPostListHash(): HashMap<String, GetAllPagesResponseList> {
        // Throws if setPostListHash has not been called on this instance.
        return postList!!
    }

    /**
     * Callers must set amsSubCategoryList first, or the !! throws.
     */
    var amsSubCategoryList: List<AMSPageListValue>
        get() = subCategoryList!!
        set(catList) {
            this.subCategoryList = catList
        }


    companion object {

        private var instance: APIData? = null

        /**
         * Creates the APIData on the first call and returns that same object afterwards, so every
         * cache above is shared by all callers.
         */
        fun getInstance(): APIData {
            if (instance == null) {
                instance = APIData()
            }
            return instance!!
        }
    }


}
