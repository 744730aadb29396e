package app.fenvodor.android.network.response.settingsResponse

/**
 * Property name Display is capitalised, unlike Kotlin convention; it keeps that exact spelling.
 */
data class AppIcon(
    val Display: String
)
