/*
 * Holds page, limit, search and product values, all optional with null defaults; @SerializedName
 * sets each JSON key.
 */
package app.fenvodor.android.network.models

import com.google.gson.annotations.SerializedName

data class AllAppsModel(

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("limit")
    val limit: Int? = null,

    @SerializedName("search_field")
    val search: String? = null,

    @SerializedName("product")
    val product: String? = null,

)
