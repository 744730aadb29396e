package app.fenvodor.android.network.response

/**
 * Paging info of the apps list; pages are numbered from 1.
 */
data class PageData(
    val current_page: Int,
    val last_page: Int
)
