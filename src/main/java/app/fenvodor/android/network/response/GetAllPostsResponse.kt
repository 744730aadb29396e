/*
 * Serializable wrapper around one nullable list of post items, which stays null until it is
 * assigned.
 */
package app.fenvodor.android.network.response

import java.io.Serializable

class GetAllPostsResponse : Serializable {
    var postResponseList: ArrayList<GetAllPostsResponseItem>? = null
}
