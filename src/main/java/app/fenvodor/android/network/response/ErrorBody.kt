package app.fenvodor.android.network.response

import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed API call, parsed by BaseRepository; callers compare message with
 * API.invalidTokenMessage.
 */
data class ErrorBody(
    @SerializedName("message")
    val message: String? = null
)
