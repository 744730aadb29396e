/*
 * Holds one page record decoded by Gson, mapping each snake_case JSON key to a Kotlin property
 * through @SerializedName, and is Serializable so a whole record can be written with Java
 * serialization.
 */
package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson uses. So a key absent from the JSON keeps its default: the lists stay empty,
 * featuredMedia keeps a fresh FeaturedMedia rather than null, and every other field stays null.
 * The "_id" key fills id.
 */
data class GetAllPagesResponseList(
    @SerializedName("deleted_at")
    var deletedAt: String? = null,
    @SerializedName("app_id")
    var appId: Int? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("client_id")
    var clientId: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("content")
    var content: ArrayList<Content> = arrayListOf(),
    @SerializedName("excerpt")
    var excerpt: String? = null,
    @SerializedName("author")
    var author: Int? = null,
    @SerializedName("featured_media")
    var featuredMedia: FeaturedMedia? = FeaturedMedia(),
    @SerializedName("source_file")
    var sourceFile: String? = null,
    @SerializedName("comment_status")
    var commentStatus: String? = null,
    @SerializedName("parent")
    var parent: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("level")
    var level: Int? = null,
    @SerializedName("monetization")
    var monetization: ArrayList<String> = arrayListOf(),
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("categories")
    var categories: ArrayList<Categories> = arrayListOf(),
    @SerializedName("is_featured")
    var isFeatured: Boolean? = null,
    @SerializedName("published_immediate")
    var publishedImmediate: Boolean? = null,
    @SerializedName("published_at")
    var publishedAt: String? = null,
    @SerializedName("tags")
    var tags: ArrayList<Tags> = arrayListOf(),
    @SerializedName("attributes")
    var attributes: ArrayList<String> = arrayListOf()
):Serializable
