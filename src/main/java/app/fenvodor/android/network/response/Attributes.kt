/*
 * Serializable attribute with nullable id and label and a Values list that defaults to empty, not
 * null.
 */
package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Attributes(
    @SerializedName("id")
    var  id : String?= null,

    @SerializedName("label")
    var label : String?= null,

    @SerializedName("values")
    var values : ArrayList<Values> = arrayListOf()

):Serializable
