/*
 * Maps one JSON content entry onto properties through Gson SerializedName keys, with one property
 * for each kind of entry, such as title, gallery, spacer or separator.
 */
package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Object fields default to new empty instances and gallery defaults to an empty list, while spacer
 * and separator default to null.
 */
data class Value (

    @SerializedName("title"     )
    var title      : Title?       = Title(),

    @SerializedName("image"     )
    var image      : Image?       = Image(),

    @SerializedName("paragraph" )
    var paragraph  : Paragraph?       = Paragraph(),

    @SerializedName("gallery"   )
    var gallery    : ArrayList<Gallery> = arrayListOf(),

    @SerializedName("code"      )
    var code       : Code?        = Code(),

    @SerializedName("heading"   )
    var heading    : Heading?     = Heading(),

    @SerializedName("button"    )
    var button     : Button?      = Button(),

    @SerializedName("spacer"    )
    var spacer     : String?      = null,

    @SerializedName("separator" )
    var separator  : String?      = null

) : Serializable
