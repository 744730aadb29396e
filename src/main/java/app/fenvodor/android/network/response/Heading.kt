/*
 * Serializable wrapper for one nullable heading text, read from the JSON key "text".
 */
package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Heading(
    @SerializedName("text")
    var text: String? = null
) : Serializable
