/*
 * Serializable value holding an angle, Color1 list, location strings and a type name.
 */
package app.fenvodor.android.network.response

import java.io.Serializable

data class AppData1(
    val angle: Int,
    val colors: List<Color1>,
    val locations: List<String>,
    val type: String,
): Serializable
