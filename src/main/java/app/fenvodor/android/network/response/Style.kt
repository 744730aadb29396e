/*
 * Gson response model for style settings read from JSON: grid row and column, aspect ratio, text
 * alignment, colors and text decorations. Each field maps to a snake_case key and stays null when
 * that key is absent.
 */
package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Colors come both as plain strings and as ColorObject values under separate keys. Java
 * serialization of a Style fails unless every non-null ColorObject is Serializable too.
 */
data class Style(
    @SerializedName("row")
    var row: Int? = null,
    @SerializedName("column")
    var column: Int? = null,
    @SerializedName("aspect_ratio")
    var aspectRatio: String? = null,
    @SerializedName("text_align")
    var textAlign: String? = null,
    @SerializedName("text_color")
    var textColor: String? = null,
    @SerializedName("button_color")
    var buttonColor: String? = null,
    @SerializedName("bold_text")
    var boldText: String? = null,
    @SerializedName("italic_text")
    var italicText: String? = null,
    @SerializedName("underline")
    var underline: String? = null,
    @SerializedName("height")
    var height: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("text_color_object")
    var textColorObject: ColorObject? = null,
    @SerializedName("button_color_object")
    var buttonColorObject: ColorObject? = null,
    @SerializedName("color_object")
    var colorObject: ColorObject? = null
):Serializable
