/*
 * Holds a status integer and an untyped list, so items need casting.
 */
package app.fenvodor.android.network.response.settingsResponse

data class LanguageSupportFeature(
    val data: List<Any>,
    val status: Int
)
