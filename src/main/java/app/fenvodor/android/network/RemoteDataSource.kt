package app.fenvodor.android.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class RemoteDataSource {
    companion object{
        /**
         * Copied once when the companion is initialised; later changes to API.BASE_URL do not
         * reach it.
         */
        var BASE_URL=API.BASE_URL

    }
    /**
     * Each call builds a fresh OkHttp client that logs only each request line and response status,
     * so no header, token or body reaches the device log.
     */
    fun<Api> buildApi(
        api: Class<Api>
    ):Api{
        val retrofit=Retrofit.Builder()
            .baseUrl(BASE_URL)

       val httpClient=OkHttpClient.Builder()
        val logger=HttpLoggingInterceptor()
        logger.level= HttpLoggingInterceptor.Level.BASIC
        httpClient.addInterceptor(logger)
        return retrofit
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)
    }
}
