/*
 * Holds a single required comment status, kept as a plain string.
 */
package app.fenvodor.android.network.response.settingsResponse

data class Discussion(
    val default_comment_status: String
)
