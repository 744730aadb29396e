/*
 * Holds three icon strings, one each for bold, light and regular.
 */
package app.fenvodor.android.network.response.settingsResponse

data class Icons(
    val bold: String,
    val light: String,
    val regular: String
)
