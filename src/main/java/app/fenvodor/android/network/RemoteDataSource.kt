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
     * Each call builds a fresh OkHttp client with full body logging.
     */
    fun<Api> buildApi(
        api: Class<Api>
    ):Api{
        val retrofit=Retrofit.Builder()
            .baseUrl(BASE_URL)

       val httpClient=OkHttpClient.Builder()
        val logger=HttpLoggingInterceptor()
        logger.level= HttpLoggingInterceptor.Level.BODY
        httpClient.addInterceptor(logger)
        return retrofit
            .client(httpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(api)
    }
}
