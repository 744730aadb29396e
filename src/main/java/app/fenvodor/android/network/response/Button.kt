/*
 * Serializable button with nullable text, link, target and targetAlias; the JSON key target_alias
 * fills targetAlias, and the other keys match their field names.
 */
package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Button(
    @SerializedName("text")
    var  text : String?= null,

    @SerializedName("link")
    var  link : String?= null,

    @SerializedName("target")
    var  target : String?= null,

    @SerializedName("target_alias")
    var  targetAlias : String?= null

):Serializable
