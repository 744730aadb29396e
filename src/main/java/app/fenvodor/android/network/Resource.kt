package app.fenvodor.android.network

import app.fenvodor.android.network.response.ErrorBody

// Result of an API call: either a successful value or a failure
sealed class Resource<out T> {
    // Holds the successful response from the API as value
    data class Success<out T>(val value: T) : Resource<T>()

    // Holds a failed request: whether it was a network error, the error code and the parsed error body
    data class Failure(
        val isNetworkError: Boolean,
        val errorCode: Int?,
        val errorBody: ErrorBody?
    ) : Resource<Nothing>()

    /**
     * Empty companion object, so extension functions can be declared on Resource itself, like
     * Resource.Companion.foo().
     */
    companion object
}
