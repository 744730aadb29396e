package app.fenvodor.android.network.response.settingsResponse

import com.google.gson.annotations.SerializedName

/**
 * Wraps one string whose JSON key repeats the class name.
 */
data class CustomCms(
    @SerializedName("CustomCms") val customCms: String
)
