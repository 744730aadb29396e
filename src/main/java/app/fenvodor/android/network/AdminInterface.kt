/*
 * Declares the admin service call that posts an AllAppsModel, with headers the caller supplies, to
 * user/user-app. getApiService builds a new Retrofit and OkHttp client on each call, using Gson
 * conversion and BASIC logging against API.ADMIN_BASE_URL.
 */
package app.fenvodor.android.network

import app.fenvodor.android.network.models.AllAppsModel
import app.fenvodor.android.network.response.AllAppsResponse

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AdminInterface {

    /**
     * The Response wrapper lets callers read the HTTP status and error body, where a bare return
     * type would throw on a non-2xx reply.
     */
    @POST("user/user-app")
    suspend fun fetchApps(
        @HeaderMap headers: Map<String, String>,
        @Body param: AllAppsModel
    ): Response<AllAppsResponse>

    companion object {
        fun getApiService(): AdminInterface {
            val retrofit = Retrofit.Builder()
                .baseUrl(API.ADMIN_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create());
            val httpClient = OkHttpClient.Builder()
            val logger = HttpLoggingInterceptor();
            // BASIC level logs only the request line and the response status, never headers or bodies.
            logger.level = HttpLoggingInterceptor.Level.BASIC
            httpClient.addInterceptor(logger)
            val client = retrofit.client(httpClient.build()).build()
            return client.create(AdminInterface::class.java)
        }
    }
}
