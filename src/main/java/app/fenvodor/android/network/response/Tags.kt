package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson response model for a tag. "meta" is typed Any so it takes whatever JSON shape arrives.
 */
data class Tags(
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
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("taxonomy")
    var taxonomy: String? = null,

    @SerializedName("meta")
    var meta: Any? = null,
    @SerializedName("deleted_at")
    var deletedAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null
) : Serializable
