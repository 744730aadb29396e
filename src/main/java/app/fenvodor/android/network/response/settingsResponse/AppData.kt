/*
 * Settings response model holding an angle, a list of colors, location strings and a type string.
 */
package app.fenvodor.android.network.response.settingsResponse

import java.io.Serializable

/**
 * Implements java.io.Serializable, so every Color in colors must be serializable too, or Java
 * serialization of this object fails.
 */
data class AppData(
    val angle: Float,
    val colors: List<Color>,
    val locations: List<String>,
    val type: String
) : Serializable
