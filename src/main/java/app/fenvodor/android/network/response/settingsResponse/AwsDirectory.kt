package app.fenvodor.android.network.response.settingsResponse

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys start with capitals; the properties are lower camel case and keep those keys
 * through SerializedName.
 */
data class AwsDirectory(
    @SerializedName("CountriesFlagUrl") val countriesFlagUrl: CountriesFlagUrl,
    @SerializedName("CustomCms") val customCms: CustomCms,
    @SerializedName("Icons") val icons: Icons,
    @SerializedName("AppIcon") val appIcon: AppIcon
)
