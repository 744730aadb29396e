/*
 * Maps post display options from snake_case JSON keys to camelCase properties through Gson's
 * SerializedName.
 */
package app.fenvodor.android.network.response.settingsResponse

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments and
 * any key absent from the JSON stays null.
 */
data class PostSettings(
    @SerializedName("show_related_posts")
    var showRelatedPosts: Int? = null,

    @SerializedName("enable_post_search")
    var enablePostSearch: Int? = null,

    @SerializedName("enable_web_view_interface_bool")
    var enableWebViewInterfaceBool: Int? = null,

    @SerializedName("posts_view_style")
    var postsViewStyle: String? = null,

    @SerializedName("show_additional_information_bool")
    var showAdditionalInformationBool: Int? = null,
)
