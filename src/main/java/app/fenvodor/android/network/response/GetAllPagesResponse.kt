package app.fenvodor.android.network.response

/**
 * The pages stored under "getPages": a JSON array of pages.
 */
class GetAllPagesResponse : ArrayList<GetAllPagesResponseList>()
