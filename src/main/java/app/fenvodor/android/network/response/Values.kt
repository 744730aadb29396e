package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property is named id, but the wire key is "_id". Both fields stay null when their key is
 * absent.
 */
data class Values (

    @SerializedName("_id"  ) var id :    String? =   null,
    @SerializedName("name") var name:    String? =   null

) : Serializable
