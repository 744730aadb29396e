/*
 * Colour as a hex string plus a Float alpha, made java.io Serializable for Java serialization.
 */
package app.fenvodor.android.network.response.settingsResponse

import java.io.Serializable

data class Color(
    val alpha: Float,
    val hex: String
) : Serializable
