/*
 * Declares the content service endpoints as suspend Retrofit calls, each taking its request
 * headers as a map from the caller. Relative paths resolve against the client's base url, while
 * getPost and getPages use absolute /api/ paths that keep only the base url's host.
 */
package app.fenvodor.android.network

import app.fenvodor.android.network.response.Categories
import app.fenvodor.android.network.response.GetAllPagesResponseList
import app.fenvodor.android.network.response.GetAllPostResponse
import app.fenvodor.android.network.response.MasterTokenResponse
import app.fenvodor.android.network.response.Tags
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ApiInterface {
    @GET("master-token")
    suspend fun getToken(@HeaderMap headers: Map<String, String>):MasterTokenResponse

    @GET("settings")
    suspend fun getSettings(@HeaderMap headers: Map<String, String>):SettingsResponse

    @GET("pages")
    suspend fun getAllPages(@HeaderMap headers: Map<String, String>):List<GetAllPagesResponseList>


    @GET("posts")
    suspend fun getAllPosts(@HeaderMap headers: Map<String, String>): List<GetAllPagesResponseList>

    /**
     * The QueryMap entries become query parameters, for example a map {k to v} gives posts/?k=v.
     * The reply is a GetAllPostResponse rather than the plain list that getAllPosts returns.
     */
    @GET("posts/")
    suspend fun getAllPostsQuery(@HeaderMap headers: Map<String, String>, @QueryMap queryData: Map<String, String>): GetAllPostResponse


    @GET("categories")
    suspend fun getAllCategories(@HeaderMap headers: Map<String, String>): List<Categories>

    @GET("tags")
    suspend fun getAllTags(@HeaderMap headers: Map<String, String>): List<Tags>

    /**
     * With a base url ending in /api/, an id of 7 resolves to host/api/posts/7, the same address a
     * relative posts/7 would give.
     */
    @GET("/api/posts/{id}")
    suspend fun getPost(@HeaderMap headers: Map<String, String>,@Path("id") pageId: String):GetAllPagesResponseList

    @GET("/api/pages/{id}")
    suspend fun getPages(@HeaderMap headers: Map<String, String>,@Path("id") pageId: String):GetAllPagesResponseList
}
