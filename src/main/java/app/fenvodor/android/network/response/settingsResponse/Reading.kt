/*
 * Holds reading settings: the default home page, the featured post and the number of posts per
 * page.
 */
package app.fenvodor.android.network.response.settingsResponse

data class Reading(
    val default_home_page: String,
    val featured_post: Int,
    val posts_per_page: Int
)
