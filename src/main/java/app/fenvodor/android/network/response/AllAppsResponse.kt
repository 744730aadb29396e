/*
 * Response shape: code, status, a Data list, PageData and an untyped token list.
 */
package app.fenvodor.android.network.response

data class AllAppsResponse(
    val code: Int,
    val data: List<Data>,
    val page_data: PageData,
    val status: String,
    val token: List<Any>,
)
