/*
 * Settings response model that wraps the optional Android monetization settings.
 */
package app.fenvodor.android.network.response.settingsResponse

/**
 * android is nullable and defaults to null, so callers must handle its absence.
 */
data class AppMonetization(
    val android: Android? = null
)
