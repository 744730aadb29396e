/*
 * Serializable colour given as an alpha value and a hex string.
 */
package app.fenvodor.android.network.response

import java.io.Serializable

data class Color1(
    val alpha: Float,
    val hex: String
):Serializable
