/*
 * Holds an access and refresh token pair, and all four of its properties are non-nullable vals.
 */
package app.fenvodor.android.network.response

data class MasterTokenResponse(
    val access_token: String,
    val expires_in: Long,
    val refresh_token: String,
    val token_type: String
)
