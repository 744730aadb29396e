package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so a partial media record still parses. The Kotlin names differ from
 * the JSON keys, so renaming a property is safe but changing a SerializedName value breaks
 * parsing.
 */
data class Image(
    @SerializedName("_id")
    var Id: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("app_id")
    var appId: Int? = null,

    @SerializedName("client_id")
    var clientId: Int? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("slug")
    var slug: String? = null,

    @SerializedName("meta")
    var meta: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("caption")
    var caption: String? = null,

    @SerializedName("alt_text")
    var altText: String? = null,

    @SerializedName("media_type")
    var mediaType: String? = null,

    @SerializedName("mime_type")
    var mimeType: String? = null,

    @SerializedName("media_details")
    var mediaDetails: Any? = null,

    @SerializedName("source_file")
    var sourceFile: String? = null,

    @SerializedName("deleted_at")
    var deletedAt: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null
) : Serializable
