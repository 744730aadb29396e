/*
 * Serializable holder pairing nullable AppData with a non-null portal_data string.
 */
package app.fenvodor.android.network.response

import app.fenvodor.android.network.response.settingsResponse.AppData

import java.io.Serializable

data class ColorObject(
    val app_data:AppData?,
    val portal_data:String,
):Serializable
