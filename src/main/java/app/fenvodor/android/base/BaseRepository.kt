/*
 * Runs a suspend API call on the IO dispatcher and turns its outcome into a Resource instead of
 * letting it throw. An HTTP error becomes a Failure with false as its first argument, the status
 * code and the parsed error body. Any other throwable becomes a Failure with true and no code or
 * body.
 */
package app.fenvodor.android.base

import android.util.Log
import app.fenvodor.android.network.Resource
import app.fenvodor.android.network.response.ErrorBody
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class BaseRepository {
    suspend fun <T> safeApiCall(
        apiCall : suspend () -> T
    ) : Resource<T> {

        return withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall.invoke())
            }catch (e: Throwable){
                e.printStackTrace()
                when(e) {

                    is HttpException -> {

                        // For example, a 404 whose body parses as ErrorBody gives Failure(false,
                        // 404, body), and an unparsable body gives Failure(false, 404, null).
                        try {
                            val gson = Gson()
                            // With no error body, `!!` throws and the result keeps only the
                            // status code.
                            var errorResponse: ErrorBody? =
                                gson.fromJson(e.response()?.errorBody()!!.charStream(), ErrorBody::class.java)
                            Resource.Failure(false, e.code(), errorResponse)
                        }catch (exception: Exception){
                            Log.e("----->",e.toString())
                            Resource.Failure(false, e.code(), null)
                        }
                    }
                    else -> {
                        Log.e("------->",e.toString())
                        // Every non-HTTP throwable lands here.
                        Resource.Failure(true, null, null)
                    }
                }
            }
        }
    }
}
