/*
 * Carries only five boolean flags about the business details record, not its fields.
 */
package app.fenvodor.android.network.response.settingsResponse

data class AppBusinessDetails(
    val exists: Boolean,
    val incrementing: Boolean,
    val preventsLazyLoading: Boolean,
    val timestamps: Boolean,
    val wasRecentlyCreated: Boolean
)
