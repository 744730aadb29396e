/*
 * Holds a form's title, description and an integer flag, none nullable.
 */
package app.fenvodor.android.network.response.settingsResponse

data class Data(
    val form_bool: Int,
    val form_description: String,
    val form_title: String
)
