package app.fenvodor.android.network.response.settingsResponse

/**
 * Wraps one string whose field name repeats the class name.
 */
data class CustomCms(
    val CustomCms: String
)
