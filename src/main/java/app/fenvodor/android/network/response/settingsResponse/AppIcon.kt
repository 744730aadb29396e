package app.fenvodor.android.network.response.settingsResponse

import com.google.gson.annotations.SerializedName

/**
 * The JSON key Display is capitalised, unlike Kotlin convention; SerializedName keeps that exact
 * spelling.
 */
data class AppIcon(
    @SerializedName("Display") val display: String
)
