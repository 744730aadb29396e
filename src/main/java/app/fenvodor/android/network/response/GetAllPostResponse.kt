/*
 * Gson fills this reply by the SerializedName keys; posts may be null, while attributes starts as
 * an empty list.
 */
package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

data class GetAllPostResponse(
    @SerializedName("posts")
    var listposts: List<GetAllPagesResponseList>? = null,

    @SerializedName("attributes")
    var attributes: ArrayList<Attributes> = ArrayList()
)
