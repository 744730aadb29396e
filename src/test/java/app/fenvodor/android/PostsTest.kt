/*
 * Drives the Home tab's post list with taps and typed text, and checks what it shows against the
 * posts in the server's data file and against the requests the server logged. Every test first
 * calls startOnHomeList, which stores the HomeActivity that top() reads its visible fragments
 * from. The tap, tapTab and search helpers act on the topmost visible screen and then wait, so the
 * assertions that follow read a settled screen. Expected lists are built from the same JSON the
 * server serves, sorted newest first and kept to published posts. postQueries turns the server's
 * request log into maps of decoded query parameters, and setUp clears that log and the shared
 * APIData fields so nothing carries over from an earlier test.
 */
package app.fenvodor.android

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fenvodor.android.network.APIData
import app.fenvodor.android.network.response.GetAllPagesResponseList
import app.fenvodor.android.stubs.StubApiServer
import app.fenvodor.android.ui.activities.HomeActivity
import app.fenvodor.android.ui.adapters.PostPagingListAdapter
import app.fenvodor.android.ui.fragments.FilterFragment
import app.fenvodor.android.ui.fragments.PageDetailFragment
import app.fenvodor.android.ui.fragments.PostBlogListFragment
import app.fenvodor.android.ui.fragments.PostSearchFragment
import app.fenvodor.android.ui.fragments.PostSortFragment
import com.appmysite.baselibrary.bottombar.AMSBottomBar
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date

/** J5 (post list), J6 (search), J7 (sort) and J8 (filter), from the Home tab's post list against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PostsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own driver, and
     * tearDown finishes whatever that driver started.
     */
    private val app = AppDriver()
    /**
     * Set only by startOnHomeList, and read by top(), the search history check and addFragment, so
     * every test must call startOnHomeList before it uses any of them.
     */
    private lateinit var home: HomeActivity

    /**
     * The data file's content object, from which the tests take the posts, tags and categories
     * they build their expected results from.
     */
    private val content = JsonParser.parseString(StubApiServer.DEFAULT_DATA_FILE.readText()).asJsonObject.getAsJsonObject("content")

    /** The server's posts, newest first, as its data file holds them. */
    private val posts = content.getAsJsonArray("posts").map { it.asJsonObject }.sortedByDescending { it.get("published_at").asString }

    @Before
    fun setUp() {
        // the app's memory of an earlier start in this JVM (search history, cached checklists)
        APIData.getInstance().postSearchList = null
        // Cleared so the filter checklists in j8 and in
        // checklistsFetchTheListsWhenThePostListGaveNone start without a list cached by an earlier
        // test.
        APIData.getInstance().categoryList = null
        APIData.getInstance().tagList = null
        // The request log lives on a server shared by all tests, so without this clear
        // postQueries().last() could return a query sent during a previous test.
        AppDriver.server.requests.clear()
    }

    @After
    fun tearDown() = app.finishAll()

    @Test
    fun j5ListPagesByTwentyRefreshesAndOpensAPost() {
        val list = startOnHomeList()
        // Every published post in newest-first order, which is the list the screen should hold
        // once it has paged to the end.
        val published = published(posts)
        // the first page is the server's 20 newest, less the unpublished one among them
        assertEquals(titles(published(posts.take(20))), titles(list))
        // The row's texts are trimmed, so contains() matches a title or date even when the layout
        // pads it with spaces.
        val first = rowTexts(list, 0)
        assertTrue(first.contains(published[0].get("title").asString))
        // The expected date is the post's created_at instant formatted as d MMM yyyy, using the
        // JVM's default time zone and locale, so the check passes only if the app formats dates
        // the same way.
        assertTrue(first.contains(SimpleDateFormat("d MMM yyyy").format(Date.from(Instant.parse(published[0].get("created_at").asString)))))
        // Passes once the first row's image view has a drawable, which means the post image has
        // loaded into it.
        assertTrue(app.runUntil { recycler(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.postImageView).drawable != null })
        // scrolling on loads the next pages; a page with an unpublished post does not end the list
        assertTrue(app.runUntil(20_000) { recycler(list).scrollToPosition(recycler(list).adapter!!.itemCount - 1); titles(list) == titles(published) })
        // distinct() is needed because a page may be requested more than once. Offsets 0, 20 and
        // 40 with no 60 show that paging stopped after the third page.
        assertEquals(listOf("0", "20", "40"), postQueries().map { it["skip"] }.distinct())
        assertTrue(postQueries().all { it["limit"] == "20" })
        // pull-to-refresh loads the first page again
        AppDriver.server.requests.clear()
        val swipe = list.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Both conditions must hold: a skip=0 request sent after the log was cleared, and the
        // newest published post back at the top of the list.
        assertTrue(app.runUntil { postQueries().any { it["skip"] == "0" } && titles(list).firstOrNull() == published[0].get("title").asString })
        // a tap on a row opens that post
        app.runUntil(1_000)
        recycler(list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(app.runUntil { top() is PageDetailFragment })
        // The detail screen receives the post as a Serializable under the argument key "consent",
        // and its id must equal the second published post's _id.
        assertEquals(published[1].get("_id").asString, (top().requireArguments().getSerializable("consent") as GetAllPagesResponseList).id)
    }

    @Test
    fun aCategoryOrTagItemListsOnlyItsPostsAndItsFilterKeepsIt() {
        startOnHomeList()
        tapTab("Menu")
        // World news is a category item on the Menu tab, and tapping it opens a post list limited
        // to that category.
        tap("World news")
        val world = top() as PostBlogListFragment
        // World and its sub-category Europe
        val inWorld = published(posts).filter { p -> has(p, "categories", "cat-world", "cat-europe") }
        assertTrue(app.runUntil { titles(world) == titles(inWorld) })
        // Only the parent category id is sent, so the Europe posts expected in inWorld must be
        // included by the server.
        assertEquals("cat-world", postQueries().last()["filter[category]"])
        // its filter offers only tags and keeps the category
        world.requireView().findViewById<View>(R.id.img_filter).performClick()
        app.runUntil(1_000)
        // The category section is hidden, which leaves only tags to choose in this list's filter.
        assertEquals(View.GONE, top().requireView().findViewById<View>(R.id.layout_categories).visibility)
        // Each tap waits after its click, so these steps happen in order: open Tags, check
        // Interview, close the checklist with DONE, then apply.
        tap("Tags"); tap("Interview"); tap("DONE"); tap("APPLY")
        assertTrue(app.runUntil { titles(world) == titles(inWorld.filter { has(it, "tags", "tag-interview") }) })
        // The list's own category is still sent alongside the newly chosen tag.
        assertEquals(listOf("cat-world", "tag-interview"), postQueries().last().let { listOf(it["filter[category]"], it["filter[post_tag]"]) })
        // The ← text is the back control, and Guides is tapped on the screen it returns to.
        tap("←")
        tap("Guides")
        val guides = top() as PostBlogListFragment
        assertTrue(app.runUntil { titles(guides) == titles(published(posts).filter { has(it, "tags", "tag-guide") }) })
        // A tag item sends its id as the post_tag filter.
        assertEquals("tag-guide", postQueries().last()["filter[post_tag]"])
    }

    @Test
    fun j6SearchSendsTheQueryKeepsItInHistoryAndAnEntryRunsIt() {
        startOnHomeList()
        // ⌕ is the text of the search control on the list's toolbar.
        tap("⌕")
        assertTrue(top() is PostSearchFragment)
        // two letters or fewer do nothing
        search("in")
        assertTrue(top() is PostSearchFragment)
        // A query that was ignored leaves the search history empty.
        assertNull(APIData.getInstance().getPostSearchData(home))
        search("interview")
        val found = top() as PostBlogListFragment
        // The test expects the server to match the query against titles without regard to case,
        // among published posts only.
        val expected = published(posts).filter { it.get("title").asString.lowercase().contains("interview") }
        assertTrue(app.runUntil { titles(found) == titles(expected) })
        assertEquals("interview", postQueries().last()["search"])
        // back on the list, the search screen shows the history; an entry runs that search again
        tap("←")
        tap("⌕")
        // The search screen now lists the earlier query as a history entry.
        assertTrue(AppDriver.texts(top().requireView()).contains("interview"))
        // Cleared so postQueries().last() below comes from the search that the history entry
        // starts.
        AppDriver.server.requests.clear()
        tap("interview")
        val again = top() as PostBlogListFragment
        assertTrue(app.runUntil { titles(again) == titles(expected) })
        assertEquals("interview", postQueries().last()["search"])
    }

    @Test
    fun j7SortReQueriesWithTheChosenOrderAndKeepsItMarked() {
        val list = startOnHomeList()
        // Opens the sort sheet; the wait lets it become the top visible fragment before marked()
        // reads it.
        list.requireView().findViewById<View>(R.id.img_sort).performClick()
        app.runUntil(1_000)
        // Latest is the only option marked before any choice has been made.
        assertEquals(listOf("txt_latest"), marked())
        tap("Oldest")
        // posts.reversed() is oldest first, so the first page is the 20 oldest posts less any
        // unpublished ones.
        assertTrue(app.runUntil { titles(list) == titles(published(posts.reversed().take(20))) })
        assertEquals("asc", postQueries().last()["sorting"])
        list.requireView().findViewById<View>(R.id.img_sort).performClick()
        app.runUntil(1_000)
        // Reopening the sheet shows the last choice marked and no longer Latest.
        assertEquals(listOf("txt_oldest"), marked())
        tap("Featured")
        // sortedByDescending is a stable sort, so featured posts come first and each group keeps
        // the newest-first order of posts.
        val featuredFirst = posts.sortedByDescending { it.get("is_featured").asBoolean }
        assertTrue(app.runUntil { titles(list) == titles(published(featuredFirst.take(20))) })
        assertEquals("featured", postQueries().last()["sorting"])
    }

    @Test
    fun j8FilterAppliesTheCheckedCategoriesAndTagsAndClearEmptiesThem() {
        val list = startOnHomeList()
        list.requireView().findViewById<View>(R.id.img_filter).performClick()
        app.runUntil(1_000)
        tap("Category")
        // the checklist is the list's attributes: the categories that published posts carry
        val used = published(posts).flatMap { p -> p.getAsJsonArray("categories").map { it.asString } }.toSet()
        // Each distinct category id used by a published post is one checklist row, so the row
        // count equals the size of the set.
        assertEquals(used.size, recyclerIn(top()).adapter!!.itemCount)
        tap("Europe"); tap("Food"); tap("DONE")
        tap("Tags"); tap("Guide"); tap("DONE")
        // The filter sheet shows, in parentheses, how many items are checked in each section.
        assertTrue(AppDriver.texts(top().requireView()).containsAll(listOf("Category (2)", "Tags (1)")))
        tap("APPLY")
        val guides = published(posts).filter { has(it, "tags", "tag-guide") }
        // A post must carry the Guide tag and also either Europe or Food: categories combine with
        // each other as OR and with tags as AND.
        assertTrue(app.runUntil { titles(list) == titles(guides.filter { has(it, "categories", "cat-europe", "cat-food") }) })
        val sent = postQueries().last()
        // The category ids are joined with commas in a single parameter, and their order is not
        // checked.
        assertEquals(setOf("cat-europe", "cat-food"), sent["filter[category]"]!!.split(',').toSet())
        assertEquals("tag-guide", sent["filter[post_tag]"])
        // Clear empties the choice: picking a tag afterwards applies that tag alone
        list.requireView().findViewById<View>(R.id.img_filter).performClick()
        app.runUntil(1_000)
        tap("Clear")
        // After Clear, the section labels show no counts.
        assertTrue(AppDriver.texts(top().requireView()).containsAll(listOf("Category", "Tags")))
        tap("Tags"); tap("Guide"); tap("DONE"); tap("APPLY")
        assertTrue(app.runUntil { titles(list) == titles(guides) })
        // The category parameter is still sent, with an empty value.
        assertEquals("", postQueries().last()["filter[category]"])
    }

    @Test
    fun checklistsFetchTheListsWhenThePostListGaveNone() {
        startOnHomeList()
        // Added directly rather than through a list's filter button, so the sheet gets no
        // attributes from a list and has to fetch its own.
        home.addFragment(FilterFragment())
        app.runUntil(1_000)
        tap("Tags")
        // This time the count equals every tag in the data file, not only the tags that published
        // posts use.
        assertTrue(app.runUntil { recyclerIn(top()).adapter?.itemCount == content.getAsJsonArray("tags").size() })
        assertTrue(AppDriver.server.requests.any { it.startsWith("GET /api/tags") })
        tap("DONE")
        tap("Category")
        assertTrue(app.runUntil { recyclerIn(top()).adapter?.itemCount == content.getAsJsonArray("categories").size() })
        assertTrue(AppDriver.server.requests.any { it.startsWith("GET /api/categories") })
    }

    private fun startOnHomeList(): PostBlogListFragment {
        // Starts the app, waits for HomeActivity, and returns the visible post list once its first
        // page has titles; the assertion message names the step that failed.
        app.start()
        home = app.waitFor(HomeActivity::class.java)
        val list = top() as PostBlogListFragment
        assertTrue("first page shown", app.runUntil { titles(list).isNotEmpty() })
        return list
    }

    /**
     * Takes the last visible fragment in the manager's list as the top screen, and throws if none
     * is visible.
     */
    private fun top(): Fragment = home.supportFragmentManager.fragments.last { it.isVisible }

    private fun recycler(list: PostBlogListFragment): RecyclerView =
        list.requireView().findViewById(R.id.postListGridView1)

    /**
     * Uses the first RecyclerView in the order AppDriver.views returns views, so a screen with
     * several lists gives the first one.
     */
    private fun recyclerIn(f: Fragment): RecyclerView = AppDriver.views(f.requireView()).filterIsInstance<RecyclerView>().first()

    /**
     * Reads the paging adapter's snapshot of loaded items, so rows that are loaded but not yet
     * bound to views still count.
     */
    private fun titles(list: PostBlogListFragment) = (recycler(list).adapter as PostPagingListAdapter).snapshot().items.map { it.title }

    private fun titles(posts: List<JsonObject>) = posts.map { it.get("title").asString }

    private fun rowTexts(list: PostBlogListFragment, position: Int) =
        AppDriver.texts(recycler(list).findViewHolderForAdapterPosition(position)!!.itemView).map { it.trim() }

    /**
     * Only posts with status publish are shown, and every expected list is passed through this
     * filter.
     */
    private fun published(posts: List<JsonObject>) = posts.filter { it.get("status").asString == "publish" }

    /**
     * True when the post's array under key holds any of the given ids, so passing several ids
     * means OR.
     */
    private fun has(post: JsonObject, key: String, vararg ids: String) = post.getAsJsonArray(key).any { it.asString in ids }

    /** The query of each post-list request the server received, in order. */
    private fun postQueries(): List<Map<String, String>> = AppDriver.server.requests.toList()
        .filter { it.startsWith("GET /api/posts/?") }
        .map { r -> r.substringAfter('?').substringBefore(' ').split('&').associate {
            // Keeps only lines for GET /api/posts/?, takes the text between ? and the next space,
            // splits it on &, and URL-decodes each name and value. A pair without = gets an empty
            // value, and a repeated name keeps its last value. For example,
            // skip=20&filter%5Bcategory%5D=cat-world gives skip=20 and filter[category]=cat-world.
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") } }

    /** Taps the shown view with [text] (or the row or button holding it) on the top screen. */
    private fun tap(text: String) {
        var v: View = AppDriver.viewWithText(top().requireView(), text)
        // Walks up the parent chain until it reaches a view with a click listener, so a label
        // inside a row clicks the row.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Waits after the click so the next call to top() sees any screen the tap opened.
        app.runUntil(1_000)
    }

    private fun tapTab(label: String) {
        (AppDriver.viewWithText(home.findViewById<AMSBottomBar>(R.id.bottomNav), label).parent as View).performClick()
        app.runUntil(1_000)
    }

    private fun search(text: String) {
        // Uses the first EditText that is actually shown, skipping any hidden fields.
        val field = AppDriver.views(top().requireView()).filterIsInstance<EditText>().first { it.isShown }
        field.setText(text)
        // Sends the search IME action, as the keyboard's search key would, so the screen's
        // editor-action listener runs.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.runUntil(1_000)
    }

    /** The sort options shown in the semibold face. */
    private fun marked(): List<String> {
        val sort = top() as PostSortFragment
        // An option counts as marked when its TextView's typeface equals the Typeface loaded from
        // R.font.poppinssemibold.
        val semibold = sort.resources.getFont(R.font.poppinssemibold)
        // Returns resource entry names such as txt_latest, which is what the assertions compare
        // against.
        return listOf(R.id.txt_latest, R.id.txt_oldest, R.id.txt_feat)
            .filter { sort.requireView().findViewById<TextView>(it).typeface == semibold }
            .map { sort.resources.getResourceEntryName(it) }
    }
}
