/*
 * Builds the HTTP header map the app sends with each request, and uses it to call the ApiInterface
 * endpoints for tokens, settings, posts, pages, categories and tags. Each method starts from a
 * fresh getHeaders() map, adds either the client secret or a caller-supplied master token, and
 * passes the map to the matching api method. All but the last method run inside safeApiCall and
 * return a Resource. getTokens needs no master token, while every other method requires one as a
 * parameter.
 */
package app.fenvodor.android.repository

import app.fenvodor.android.base.BaseRepository
import app.fenvodor.android.network.API
import app.fenvodor.android.network.ApiInterface
import app.fenvodor.android.network.Resource
import app.fenvodor.android.network.response.Categories
import app.fenvodor.android.network.response.GetAllPagesResponseList
import app.fenvodor.android.network.response.GetAllPostResponse
import app.fenvodor.android.network.response.MasterTokenResponse
import app.fenvodor.android.network.response.Tags
import app.fenvodor.android.network.response.settingsResponse.SettingsResponse

class SplashRepository(private val api: ApiInterface) : BaseRepository() {

    /**
     * A new map is built on every call, so the header each method adds afterwards never reaches
     * other requests. The values come from API constants.
     */
    fun getHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json"
        headers["X-App-Device-Type"] = "android"
        headers["X-App-Ver"] = "1.0.0"
        headers["X-App-Code-Ver"] = API.APP_CODE_VERSION
        headers["UDID"] = API.UDID
        headers["AmsClientID"] = API.AMS_CLIENT_ID
        // Kotlin's infix or on Booleans evaluates both flags; the demo header is added when either
        // one is true.
        if (API.IS_DEMO or API.APPETIZE_BUILD) headers["X-App-Demo-Token"] =
            "YOUR_DEMO_TOKEN"
        return headers
    }

    /**
     * This is the only request that adds AmsClientSecret instead of AmsMasterToken. apply returns
     * the same map, which run passes to api as this.
     */
    suspend fun getTokens(): Resource<MasterTokenResponse> {
        return safeApiCall {
            getHeaders().apply {
                put("AmsClientSecret", (API.AMS_CLIENT_SECRET))
            }.run {
                api.getToken(this)
            }
        }
    }

    suspend fun getSettings(masterToken: String): Resource<SettingsResponse> {
        return safeApiCall {
            getHeaders().apply {
                put("AmsMasterToken", (masterToken))
            }.run {
                api.getSettings(this)
            }
        }
    }

    /**
     * getAllPosts and getAllPages both return lists of GetAllPagesResponseList and differ only in
     * which api method they call.
     */
    suspend fun getAllPosts(masterToken: String): Resource<List<GetAllPagesResponseList>> {
        return safeApiCall {
            getHeaders().apply {
                put("AmsMasterToken", (masterToken))
            }.run {
                api.getAllPosts(this)
            }
        }
    }

    /**
     * queryData is passed through unchanged next to the headers.
     */
    suspend fun getAllPostsQuery(
        masterToken: String,
        queryData: Map<String, String>
    ): Resource<GetAllPostResponse> {
        return safeApiCall {
            getHeaders().apply {
                put("AmsMasterToken", (masterToken))
            }.run {
                api.getAllPostsQuery(this, queryData)
            }
        }
    }


    suspend fun getPost(masterToken: String, id: String): Resource<GetAllPagesResponseList> {
        return safeApiCall {
            getHeaders().apply {
                put("AmsMasterToken", (masterToken))
            }.run {
                api.getPost(this, id)
            }
        }
    }


    suspend fun getAllPages(masterToken: String): Resource<List<GetAllPagesResponseList>> {
        return safeApiCall {
            getHeaders().apply {
                put("AmsMasterToken", (masterToken))
            }.run {
                api.getAllPages(this)
            }
        }
    }

    suspend fun getPages(masterToken: String, id: String): Resource<GetAllPagesResponseList> {
        return safeApiCall {
            getHeaders().apply {
                put("AmsMasterToken", (masterToken))
            }.run {
                api.getPages(this, id)
            }
        }
    }


    suspend fun getAllCategories(masterToken: String): Resource<List<Categories>> {
        return safeApiCall {
            getHeaders().apply {
                put("AmsMasterToken", (masterToken))
            }.run {
                api.getAllCategories(this)
            }
        }
    }

    suspend fun getAllTags(masterToken: String): Resource<List<Tags>> {
        return safeApiCall {
            getHeaders().apply {
                put("AmsMasterToken", (masterToken))
            }.run {
                api.getAllTags(this)
            }
        }
    }


    /**
     * Sends the same request as getAllPostsQuery but skips safeApiCall, so it returns the raw
     * response and lets any exception from api reach the caller.
     */
    suspend fun getAllPostsQueryRaw(
        masterToken: String,
        queryData: Map<String, String>
    ): GetAllPostResponse {

        val headers = getHeaders()
        headers.put("AmsMasterToken", (masterToken))

        return api.getAllPostsQuery(headers, queryData)
    }


}
