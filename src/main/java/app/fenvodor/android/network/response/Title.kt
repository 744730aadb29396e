/*
 * Gson model with one optional text value, read from key "text".
 */
package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Title(
    @SerializedName("text") var text: String? = null
) : Serializable
