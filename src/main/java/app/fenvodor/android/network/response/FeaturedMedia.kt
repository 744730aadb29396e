package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The featured image of a post or page; sourceFile is relative to the CMS folder.
 */
data class FeaturedMedia(
    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("source_file")
    var sourceFile: String? = null
) : Serializable
