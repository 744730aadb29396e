/*
 * Plain Serializable holder for a single post record; it has no SerializedName annotations, so any
 * JSON mapping has to match these snake_case property names exactly.
 */
package app.fenvodor.android.network.response

import java.io.Serializable

class GetAllPostsResponseItem : Serializable {
    /**
     * Only _id, description, published_at, source_file, title and updated_at are var, so code can
     * change only those six after construction; the val fields keep whatever the constructor or
     * deserializer sets.
     */
    var _id: String? = null
    val app_id: Int? = null
    /**
     * Fields typed Any? accept whatever shape the payload holds, so callers must check the type
     * before using them.
     */
    val attributes: Any? = null
    val author: Int? = null
    val categories: Any? = null
    val client_id: Int? = null
    val comment_status: String? = null
    val content: Any? = null
    val created_at: String? = null
    val deleted_at: Any? = null
    var description: String? = null
    val excerpt: String? = null
    val featured_media: Any? = null
    val is_featured: Boolean? = null
    val monetization: Any? = null
    var published_at: String? = null
    val published_immediate: Boolean? = null
    val slug: String? = null
    var source_file: String? = null
    val status: String? = null
    val tags: Any? = null
    var title: String? = null
    val type: String? = null
    var updated_at: String? = null
    val user_id: Int? = null
}
