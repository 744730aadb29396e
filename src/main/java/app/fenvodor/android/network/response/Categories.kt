/*
 * Gson-mapped model of one category record, each property bound to its JSON key by SerializedName
 * and nested Content included. It implements Serializable so whole instances can go through Java
 * serialization.
 */
package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Keys missing from
 * the JSON keep these defaults: an empty Content, an empty meta list, and null elsewhere. The
 * image field is Any?, so it takes whatever JSON shape arrives.
 */
data class Categories(

    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("app_id")
    var appId: Int? = null,

    @SerializedName("user_id")
    var userId: Int? = null,

    @SerializedName("client_id")
    var clientId: Int? = null,

    @SerializedName("content")
    var content: Content? = Content(),

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("slug")
    var slug: String? = null,

    @SerializedName("taxonomy")
    var taxonomy: String? = null,

    @SerializedName("parent")
    var parent: String? = null,

    @SerializedName("image")
    var image: Any? = null,

    @SerializedName("source_file")
    var sourceFile: String? = null,

    @SerializedName("level")
    var level: Int? = null,

    @SerializedName("meta")
    var meta: ArrayList<String> = arrayListOf(),

    @SerializedName("deleted_at")
    var deletedAt: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null

) : Serializable
