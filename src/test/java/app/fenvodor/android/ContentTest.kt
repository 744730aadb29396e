/*
 * Drives HomeActivity through its bottom bar and side menu with AppDriver, and checks the
 * category, tag and page lists, the page and post detail screens and the gallery. Expected values
 * are read from the "content" section of StubApiServer's default data file, so the assertions
 * follow that file. Each test first calls open, which starts the app and sets home. topScreen then
 * polls home's fragment manager for the last visible fragment of the wanted type, and rows,
 * blockTexts and postTitles read what that fragment's views show. Server requests are cleared
 * before an action, so sent holds only what that action asked for.
 */
package app.fenvodor.android

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.fenvodor.android.network.API
import app.fenvodor.android.stubs.StubApiServer
import app.fenvodor.android.ui.activities.GalleryActivity
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.fragments.CustomWebFragment
import app.fenvodor.android.ui.fragments.PageDetailFragment
import app.fenvodor.android.ui.fragments.PageListFragment
import app.fenvodor.android.ui.fragments.PostBlogListFragment
import app.fenvodor.android.ui.fragments.PostCategoryFragment
import app.fenvodor.android.ui.fragments.PostTagsFragment
import com.appmysite.baselibrary.bottombar.AMSBottomBar
import com.appmysite.baselibrary.custompages.AMSCustomPageListView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLDecoder

/** J9 categories, J10 tags, J11 pages, J12 page/post detail and gallery, from the bottom bar and side menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ContentTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own driver and parsed
     * data.
     */
    private val app = AppDriver()
    /**
     * Set by open; reading it before open throws UninitializedPropertyAccessException.
     */
    private lateinit var home: HomeActivity
    /**
     * Only the "content" object is kept; items, names and childrenOf all read their arrays from
     * it.
     */
    private val content = JsonParser.parseString(StubApiServer.DEFAULT_DATA_FILE.readText()).asJsonObject.getAsJsonObject("content")

    /**
     * Runs after every test, failing ones included, so no activity started by one test is still
     * running in the next.
     */
    @After
    fun tearDown() = app.finishAll()

    @Test
    fun categoriesShowTheTreeLevelByLevelAndACategoryOpensItsPosts() {
        open("Categories")
        val top = topScreen<PostCategoryFragment>()
        val list = top.requireView().findViewById<AMSCustomPageListView>(R.id.custAllPagesView)
        // The list fills after the server answers, so the test waits; asserting the wait's result
        // makes a timeout fail here instead of at the comparison below.
        assertTrue(app.runUntil { rows(list).isNotEmpty() })
        // Top-level categories are those with no "parent" key, in plain sorted order, where upper
        // case sorts before lower case.
        assertEquals(names("categories") { !it.has("parent") }.sorted(), rows(list))

        // a category with sub-categories opens them as a screen of its own, one level at a time
        expand(list, "News")
        // The `!== top` check skips the old screen, which is still the last visible fragment until
        // the new transaction has run.
        val news = topScreen<PostCategoryFragment> { it !== top }
        val newsList = news.requireView().findViewById<AMSCustomPageListView>(R.id.custAllPagesView)
        assertEquals("News", newsList.titleHeading)
        news.onRefreshButtonClick() // a sub-category screen keeps the list it was given
        // Compared as sets, so only which sub-categories show is checked, not their order.
        assertEquals(childrenOf("categories", "cat-news", "name").toSet(), rows(newsList).toSet())
        expand(newsList, "World")
        val world = topScreen<PostCategoryFragment> { it !== news }
        // Here the order must match the data file's order of World's children.
        assertEquals(childrenOf("categories", "cat-world", "name"), rows(world.requireView().findViewById(R.id.custAllPagesView)))

        // a category opens its posts with its id
        AppDriver.server.requests.clear()
        // Europe has no sub-categories, so a tap opens its posts instead of another level.
        tap(world.requireView(), "Europe")
        // Category posts: the argument key is API.CATEGORY_ID, the query uses filter[category],
        // and the posts' "categories" array is matched against cat-europe.
        shownPosts(API.CATEGORY_ID, "filter[category]", "categories", "cat-europe")
    }

    @Test
    fun tagsAreListedByNameAndATagOpensItsPosts() {
        open("Tags")
        val tags = topScreen<PostTagsFragment>()
        val list = tags.requireView().findViewById<AMSCustomPageListView>(R.id.custAllTagsView)
        assertTrue(app.runUntil { rows(list).isNotEmpty() })
        // Tags are sorted ignoring case, unlike categories.
        assertEquals(names("tags") { true }.sortedBy { it.lowercase() }, rows(list))

        AppDriver.server.requests.clear()
        // Tapped inside the list, because tap climbs from the text to the nearest ancestor with a
        // click listener.
        tap(list, "Guide")
        shownPosts(API.TAG_ID, "filter[post_tag]", "tags", "tag-guide")
    }

    @Test
    fun pagesShowPublishedPagesWithSubPagesAndAPageOpensItsDetail() {
        open("Pages")
        val pages = topScreen<PageListFragment>()
        val list = pages.requireView().findViewById<AMSCustomPageListView>(R.id.custAllPagesView)
        assertTrue(app.runUntil { rows(list).isNotEmpty() })
        // Only published pages with no parent are top-level rows, sorted by title.
        assertEquals(items("pages").filter { it.get("status").asString == "publish" && !it.has("parent") }.map { it.get("title").asString }.sorted(), rows(list))

        // sub-pages open beneath their parent, two levels deep
        val shownTop = rows(list)
        expand(list, "About us")
        // Expanding About us puts its children directly after it, for example [A, About us, B]
        // becomes [A, About us, child1, child2, B].
        assertEquals(shownTop.flatMap { if (it == "About us") listOf(it) + childrenOf("pages", "page-about", "title") else listOf(it) }, rows(list))
        expand(list, "Our team")
        // Our team's children are expected between Our team and Our history, so this relies on Our
        // history following them in the list.
        assertEquals(childrenOf("pages", "page-team", "title"), rows(list).let { it.subList(it.indexOf("Our team") + 1, it.indexOf("Our history")) })

        tap(list, "Editors")
        val detail = topScreen<PageDetailFragment>()
        // The detail screen loads its blocks from the server, so the test polls for a known
        // sentence.
        assertTrue(app.runUntil { blockTexts(detail).contains("Our editors read every story before it goes out.") })
    }

    @Test
    fun sideMenuPageItemOpensThatPageById() {
        open("Menu")
        AppDriver.server.requests.clear()
        // The side menu's rows live in home's window, so the search starts at its decor view.
        tap(home.window.decorView, "About us")
        val detail = topScreen<PageDetailFragment>()
        // The page is handed over by its id in the fragment's arguments.
        assertEquals("page-about", detail.requireArguments().getString(API.PAGE_ID))
        assertTrue(app.runUntil { blockTexts(detail).contains("Who we are") })
        // The detail screen fetches that page from the server itself, rather than reusing data
        // from the menu.
        assertTrue(sent().any { it.startsWith("GET /api/pages/page-about") })
    }

    @Test
    fun postDetailShowsEveryBlockAndItsButtonsGalleryAndRefreshWork() {
        open("Home")
        val post = items("posts").first { it.get("_id").asString == "post-01" }
        // Waits until the post list shows, so the title below can be found and tapped.
        assertTrue(app.runUntil { postTitles(topScreen()).isNotEmpty() })
        tap(home.window.decorView, post.get("title").asString)
        val detail = topScreen<PageDetailFragment>()
        assertTrue(app.runUntil { blockTexts(detail).isNotEmpty() })
        val blocks = post.getAsJsonArray("content").map { it.asJsonObject }
        val texts = blockTexts(detail)
        // one view a block, the post's title as a heading followed by its date
        assertEquals(blocks.size + 1, blocksOf(detail).childCount)
        assertEquals(listOf(post.get("title").asString, "20 Jun 2024"), texts.take(2))
        // The first block is skipped, as are blocks whose value has no object under their
        // item_type with a "text" field. Paragraph HTML is compared as rendered and trimmed text.
        for (b in blocks.drop(1)) {
            val kind = b.get("item_type").asString
            val text = b.getAsJsonObject("value").get(kind)?.takeIf { it.isJsonObject }?.asJsonObject?.get("text")?.asString ?: continue
            assertTrue("$kind $text", texts.contains(if (kind == "paragraph") Html.fromHtml(text, 0).toString().trim() else text))
        }
        // buttons in their own colours, else the settings' button colours; the separator in its colour
        mapOf("Read the council's plan" to 0xFF1E4D8C, "Next story" to 0xFF3A7BD5, "Open the map" to 0xFF333333, "Email the newsroom" to 0xFF1E4D8C)
            .forEach { (text, colour) -> assertEquals(text, colour.toInt(), colourOf(AppDriver.viewWithText(detail.requireView(), text))) }
        // The separator is the first plain View with a minimum height; its background must be a
        // ColorDrawable, or colourOf throws.
        assertEquals(0xFFCCCCCC.toInt(), colourOf(AppDriver.views(detail.requireView()).first { it.javaClass == View::class.java && it.minimumHeight > 0 }))

        // a gallery image opens the gallery at that image; its dots page it; the cross and a swipe close it
        val gallery = AppDriver.views(detail.requireView()).filterIsInstance<ImageView>().filter { it.transitionName == "sharedTransition" }
        // Gallery images are told apart from other images by their transitionName.
        assertEquals(4, gallery.size)
        // The third image is tapped, so the gallery must open at index 2.
        gallery[2].performClick()
        app.idle()
        var shownGallery = app.waitFor(GalleryActivity::class.java)
        // Done while the gallery is on top. Writing Home's saved bundle to a Parcel throws if any
        // saved argument can't be parcelled.
        savedStateParcels()
        assertEquals(listOf("park-1.jpg", "park-2.jpg", "park-3.jpg", "park-4.jpg"), shownGallery.imageList.map { it.substringAfterLast('/') })
        assertEquals(2, shownGallery.viewPagerImage.currentItem)
        val dots = shownGallery.findViewById<LinearLayout>(R.id.pager_dots)
        assertEquals(4, dots.childCount)
        // A dot pages the gallery to its own index and takes the selected indicator drawable.
        dots.getChildAt(0).performClick()
        app.runUntil(500)
        assertEquals(0, shownGallery.viewPagerImage.currentItem)
        assertEquals(R.drawable.page_indicator_selected, shadowOf((dots.getChildAt(0) as ImageView).drawable).createdFromResId)
        // The cross finishes the gallery; the next image then opens a new GalleryActivity.
        shownGallery.findViewById<View>(R.id.imageCross).performClick()
        assertTrue(shownGallery.isFinishing)
        gallery[0].performClick()
        app.idle()
        shownGallery = app.waitFor(GalleryActivity::class.java)
        app.runUntil(500)
        // The swipe goes to the image that is shown, since the pager also holds images off the
        // screen.
        swipeDown(AppDriver.views(shownGallery.viewPagerImage).filterIsInstance<ImageView>().first { it.isShown })
        assertTrue(shownGallery.isFinishing)

        // a url button opens the web screen, a page button that page
        tap(detail.requireView(), "Open the map")
        // The URL is the server's address plus the button's relative path.
        assertEquals(AppDriver.server.serverUrl + "/page/a", topScreen<CustomWebFragment>().requireArguments().getString("url"))
        // The web screen is removed and the queue idled so later topScreen calls find the detail
        // screen again.
        home.removeSubFragment(topScreen<CustomWebFragment>())
        app.idle()
        tap(detail.requireView(), "Read the council's plan")
        // A page button opens a second PageDetailFragment above the post's detail screen.
        val about = topScreen<PageDetailFragment> { it !== detail }
        assertTrue(app.runUntil { blockTexts(about).contains("Who we are") })
        home.removeSubFragment(about)
        app.idle()

        // refresh asks the server again and shows the post anew
        AppDriver.server.requests.clear()
        detail.onRefreshButtonClick()
        // Refresh must send a new GET for the post, seen in the requests recorded after the clear.
        assertTrue(app.runUntil { sent().any { it.startsWith("GET /api/posts/post-01") } })
        app.runUntil(1_000)
        // The redrawn post must show the same texts as before the refresh.
        assertEquals(texts, blockTexts(detail))
    }

    /**
     * Each test calls this first; it starts the app, waits for Home and taps a bottom-bar tab.
     */
    private fun open(label: String) {
        app.start()
        home = app.waitFor(HomeActivity::class.java)
        val bar = home.findViewById<AMSBottomBar>(R.id.bottomNav)
        (AppDriver.viewWithText(bar, label).parent as View).performClick()
        app.idle()
    }

    /** The top screen once it is a T (and matches [which]) with its view shown. */
    private inline fun <reified T : Fragment> topScreen(crossinline which: (T) -> Boolean = { true }): T {
        // Holds the last poll's result, so the error message below can report the failure.
        var found: T? = null
        app.runUntil(5_000) {
            // Only the last visible fragment counts, which is the screen on top.
            found = home.supportFragmentManager.fragments.lastOrNull { it.isVisible } as? T
            found?.let { which(it) && it.view?.isShown == true } == true
        }
        // On failure the message includes the whole view tree of Home's window.
        return checkNotNull(found) { "no ${T::class.java.simpleName}:\n" + AppDriver.dump(home.window.decorView) }
    }

    /** Shown row titles of a list (the title bar's texts and row toggles left out). */
    private fun rows(list: AMSCustomPageListView): List<String> =
        AppDriver.texts(list.getChildAt(1)).filter { it !in setOf("\u203A", "+", "\u2212") }

    /**
     * Finds the view showing the text, then clicks the nearest ancestor that has a click listener.
     */
    private fun tap(root: View, text: String) {
        var v: View = AppDriver.viewWithText(root, text)
        // If no ancestor has a listener, the cast fails once the walk passes the window's root
        // view.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        app.idle()
    }

    /**
     * Assumes the title's parent is the row; child 1 of that row is what expand clicks.
     */
    private fun rowOf(list: View, title: String) = AppDriver.viewWithText(list, title).parent as ViewGroup
    /** Taps the arrow or toggle of a row that has sub-items. */
    private fun expand(list: View, title: String) = rowOf(list, title).getChildAt(1).performClick().also { app.idle() }

    /**
     * The first ScrollView's only child holds one view for each block.
     */
    private fun blocksOf(detail: PageDetailFragment) = AppDriver.views(detail.requireView()).filterIsInstance<ScrollView>().first().getChildAt(0) as ViewGroup
    private fun blockTexts(detail: PageDetailFragment) = AppDriver.texts(blocksOf(detail)).map { it.trim() }

    /**
     * Throws ClassCastException for any background that isn't a ColorDrawable.
     */
    private fun colourOf(v: View) = (v.background as ColorDrawable).color

    /**
     * Only shown rows count, so rows recycled out of sight are left out.
     */
    private fun postTitles(posts: PostBlogListFragment) =
        AppDriver.views(posts.requireView()).filter { it.id == R.id.postDescView && it.isShown }.map { (it as TextView).text.toString() }

    private fun items(kind: String) = content.getAsJsonArray(kind).map { it.asJsonObject }
    private fun names(kind: String, keep: (JsonObject) -> Boolean) = items(kind).filter(keep).map { it.get("name").asString }
    private fun childrenOf(kind: String, parent: String, label: String) =
        items(kind).filter { it.get("parent")?.asString == parent }.map { it.get(label).asString }

    /** The post list opened for term [id] got it under [argKey], asked the server with [param], and shows its posts, newest first. */
    private fun shownPosts(argKey: String, param: String, key: String, id: String) {
        // Checks the argument, the query and the shown titles, in that order.
        val posts = topScreen<PostBlogListFragment>()
        assertEquals(arrayListOf(id), posts.requireArguments().getStringArrayList(argKey))
        assertTrue(app.runUntil { postTitles(posts).isNotEmpty() })
        assertTrue(sent().any { it.contains("$param=$id") })
        // Published posts whose array under key holds the term's id.
        val published = items("posts").filter { p -> p.get("status").asString == "publish" && p.getAsJsonArray(key).any { it.asString == id } }
        // Sorted by the published_at strings; only as many as are shown are compared, so a list
        // showing just the first page still passes.
        assertEquals(published.sortedByDescending { it.get("published_at").asString }.map { it.get("title").asString }.take(postTitles(posts).size), postTitles(posts))
    }

    /**
     * Decoded so that checks such as filter[category]=cat-europe match brackets that were sent
     * encoded.
     */
    private fun sent() = AppDriver.server.requests.map { URLDecoder.decode(it, "UTF-8") }

    /** What a phone does when Home goes to the background and back: its saved state, arguments included, is parcelled. */
    private fun savedStateParcels() {
        val state = Bundle()
        val controller = app.controllers.first { it.get() === home }
        // The same lifecycle order a phone uses: pause, save, stop.
        controller.pause().saveInstanceState(state).stop()
        val parcel = Parcel.obtain()
        // The parcel is recycled even when writing throws, and the exception still fails the test.
        try { parcel.writeBundle(state) } finally { parcel.recycle() }
        // Brings Home back to resumed so the test can go on.
        controller.restart().resume()
    }

    private fun swipeDown(v: View) {
        val t = SystemClock.uptimeMillis()
        // Down, move and up are 30 ms apart at a fixed x, moving 400 px down in total.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 400f).forEachIndexed { i, (action, dy) ->
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30L, action, 100f, 100f + dy, 0))
        }
        // Lets the gallery act on the swipe before the test checks whether it is finishing.
        app.idle()
    }
}
