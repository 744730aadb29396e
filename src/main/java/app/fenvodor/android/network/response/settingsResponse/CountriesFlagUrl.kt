/*
 * Wraps a single flag_url string read from the settings response for country flags.
 */
package app.fenvodor.android.network.response.settingsResponse

data class CountriesFlagUrl(
    val flag_url: String
)
