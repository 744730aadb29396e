package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Holds the HTML of a paragraph block; null when the key is absent.
 */
data class Paragraph(
    @SerializedName("text")
    var text: String? = null
) : Serializable
