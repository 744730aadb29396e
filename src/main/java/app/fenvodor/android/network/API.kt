/*
 * Holds process-wide settings in one object: base urls for the content and admin services, flags,
 * client credentials and a master token as mutable vars, plus fixed string keys and a post limit.
 * AdminInterface.getApiService reads ADMIN_BASE_URL each time it builds a client, so reassigning
 * it affects only clients built afterwards.
 */
package app.fenvodor.android.network

object API {
    const val invalidTokenMessage = "Unauthenticated. Invalid Master token."
    var IS_DEMO = false
    var isPushNotificationEnable = 0
    var isOneSignalEnable = false
    val isFirebaseCrashEnable = false

    /**
     * RemoteDataSource copies this value into its own BASE_URL once, when its companion is first
     * loaded, so later changes here do not reach it.
     */
    var BASE_URL = "https://custom.api.appmysite.com/api/"
    var ADMIN_BASE_URL = "https://admin.appmysite.com/api/"
    var AMS_ENVIRONMENT = "stage"
    var APPETIZE_BUILD = true
    var UDID = "8444ff1ae314b765"


    var AMS_CLIENT_ID = "YOUR_AMS_CLIENT_ID"
    var AMS_CLIENT_SECRET = "YOUR_AMS_CLIENT_SECRET"
    var APP_CODE_VERSION = "1.0.0"
    var isPushNotificationActivated = false
    var amsMasterToken = ""
    val ONESIGNAL_APP_ID = ""


    val ZENDESK_CHAT = "zendesk"
    val LIVE_CHAT = "livechat"
    val CUSTOM_URL = "custom_url"
    val CUSTOM_SCRIPT = "custom_script"
    val INTERCOM_CHAT = "intercom"
    val TAWK_TO = "tawkto"

    val POST_LIMIT = 20
    var termsAndConditionsUrl = ""

    val ALL_POSTS = "allPost"
    val CATEGORY_ID = "categoryId"
    val FILTER_DETAILS = "filterDetails"
    val TAG_ID = "tagId"
    val FROM_BOTTOM = "fromBottom"
    val FROM_CATEGORY = "fromCategory"
    val FROM_SEARCH = "fromSearch"
    val SEARCH_VALUE = "searchValue"
    val SORTING = "sorting"
    val FROM_POST = "fromPost"
    val PAGE_ID = "pageId"
    val POST_ID = "postId"
    val POST_TITLE = "postTitle"

}
