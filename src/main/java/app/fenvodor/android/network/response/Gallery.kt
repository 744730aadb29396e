package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One image of a gallery block; sourceFile is relative to the CMS folder.
 */
data class Gallery(
    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("source_file")
    var sourceFile: String? = null
) : Serializable
