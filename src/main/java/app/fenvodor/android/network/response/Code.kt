/*
 * Serializable wrapper for one optional string read from the "text" key.
 */
package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Code(

    @SerializedName("text")
    var text: String? = null

) : Serializable
