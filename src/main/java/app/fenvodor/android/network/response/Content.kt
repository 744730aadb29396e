/*
 * Gson-mapped, Serializable content item. When keys are absent, value and style hold empty Value
 * and Style instances, not null, and showOnlyArr holds an empty list.
 */
package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Content(

    @SerializedName("item_type")
    var itemType: String? = null,

    @SerializedName("value")
    var value: Value? = Value(),

    @SerializedName("showOnlyArr")
    var showOnlyArr: ArrayList<String> = arrayListOf(),

    @SerializedName("position")
    var position: Int? = null,

    @SerializedName("style")
    var style: Style? = Style()

) : Serializable
