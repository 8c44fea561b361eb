/*
 * Drives the home pages inside a bare AppCompatActivity against one test server shared by the
 * whole class: the radio list, the chart card, playlist detail, category sections and the paged
 * chart list. Each page reads its server from the api.url property, and tests wait for replies
 * with pumpUntil before checking rows. A local-broadcast receiver registered in setUp records
 * every NOTIFY_PLAY_MUSIC intent, so a test taps a row and then reads the last intent's track list
 * and position. Pages opened by a tap are looked up by the fragment tag "javaClass".
 */
package app.ui2

import host.latestPopupItems
import host.pumpUntil
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.customview.ChartView
import androidx.customview.FeatureView
import androidx.customview.ForYouBottomView
import androidx.customview.ForYouTopView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.CategoryEntry
import apiserver.StubApiServer
import app.model.CategoryItem
import app.model.CategoryModel
import app.music.model.TrackModel
import com.animemusic.nightcoremusic.animemusicapp.R
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HomePagesTest {
    companion object {
        lateinit var server: StubApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubApiServer.start(0)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private lateinit var activity: AppCompatActivity
    private val played = ArrayList<Intent>()

    @Before
    fun setUp() {
        // Set before the activity and any page is built, so every fetch in this test goes to the
        // shared server.
        System.setProperty("api.url", server.url())
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Registered on each test's own list, so played holds only the play requests made during
        // that test.
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                played.add(intent)
            }
        }, IntentFilter("NOTIFY_PLAY_MUSIC"))
    }

    // Runs the main looper until the condition holds (the stand-in answers on OkHttp's threads).
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    // Taps a row; the play request is a local broadcast, delivered on the main looper.
    private fun RecyclerView.tap(position: Int) {
        row(position).performClick()
        // Without this idle the broadcast is still queued, and played.last() would not yet be the
        // intent from this tap.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the most recent play request; it throws if nothing was played or the intent has no
     * track list.
     */
    private fun playedTitles() = played.last().getParcelableArrayListExtra<TrackModel>("EXTRAS_TRACK_LIST")!!.map { it.title }

    @Test
    fun radioListsTheStationsAndATapPlaysFromThatStation() {
        val fragment = RadioFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // the last two stations have no favorite count
        pumpUntil(timeoutMillis = 5000) { fragment.items.size == 5 }
        // Once the stations have arrived, the pull-to-refresh spinner must be off.
        assertTrue(!fragment.binding.refresh.isRefreshing)

        val list = fragment.binding.list
        assertEquals("Nightcore 24/7", list.row(1).findViewById<TextView>(R.id.tvTitle).text)
        // The subtitle holds the station's favorite count in short form.
        assertEquals("1.5K", list.row(1).findViewById<TextView>(R.id.tvSubtitle).text)
        // the full spacing under the grid's last row, which holds the fifth station alone
        val spacing = list.resources.getDimensionPixelOffset(R.dimen.space_8dp)
        // Positions 0, 2 and 4 each begin a grid row, so rows 0 and 2 get half the spacing below
        // them and the lone fifth station gets all of it; with a spacing of 8 px that reads 4, 4,
        // 8.
        assertEquals(listOf(spacing / 2, spacing / 2, spacing), listOf(0, 2, 4).map { list.layoutManager!!.getBottomDecorationHeight(list.row(it)) })
        list.tap(1)
        // The tap sends all five stations in list order, and the position extra points at the
        // tapped row.
        assertEquals(listOf("Anime Hits Radio", "Nightcore 24/7", "Lo-fi Study Beats", "Vocaloid Live", "City Pop Radio"), playedTitles())
        assertEquals(1, played.last().getIntExtra("EXTRAS_TRACK_POSITION", -1))
    }

    // the home chart card, once its rows have come from the server
    private fun showChart(): ChartView {
        // The card is made the content view so it is attached and laid out; updateData with an
        // empty item list leaves the rows to come from the server.
        val view = ChartView(activity, null)
        activity.setContentView(view)
        view.updateData(CategoryModel("Top chart", "chart", ArrayList()))
        pumpUntil(timeoutMillis = 5000) { view.chartItems.isNotEmpty() }
        return view
    }

    @Test
    fun chartViewFetchesTheChartAndShowsRankedRows() {
        val view = showChart()

        // the reply's first entry (the chart's own) is dropped: six ranked rows, then "see all"
        assertEquals(listOf(1, 1, 1, 1, 1, 1, 2), view.chartItems.map { it.itemType })
        // Only the six ranked rows are tracks; the see-all row adds none.
        assertEquals(6, view.tracks.size)
        val list = view.findViewById<RecyclerView>(R.id.rvChart)
        // Ranks are zero-padded to two digits, so position 0 shows "01" and position 5 shows "06",
        // and the first rank has its own color.
        assertEquals("01", list.row(0).findViewById<TextView>(R.id.tvRank).text)
        assertEquals(activity.getColor(R.color.colorRank01), list.row(0).findViewById<TextView>(R.id.tvRank).currentTextColor)
        assertEquals("06", list.row(5).findViewById<TextView>(R.id.tvRank).text)
        list.tap(2)
        assertEquals(2, played.last().getIntExtra("EXTRAS_TRACK_POSITION", -1))
        // The third track in the sent list must carry the stream URL for track 103, so the tapped
        // row's track reaches the player intact.
        assertEquals("https://api.soundcloud.com/tracks/103/stream", played.last().getParcelableArrayListExtra<TrackModel>("EXTRAS_TRACK_LIST")!![2].streamUrl)
    }

    @Test
    fun playlistDetailShowsTenTracksThenTheRestAndATapPlaysFromIt() {
        val fragment = PlaylistDetailFragment()
        fragment.arguments = android.os.Bundle().apply {
            putParcelable("EXTRAS_PLAYLIST_MODEL", CategoryItem("p1", "Best of Nightcore", "", ""))
        }
        val shown = ArrayList<Int>()
        // Records the data size at each change or insert, so the test can tell a first page apart
        // from an appended one.
        fragment.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { shown.add(fragment.adapter!!.data.size) }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { shown.add(fragment.adapter!!.data.size) }
        })
        fragment.show(activity.supportFragmentManager, "detail")
        // Waits for all twelve tracks and for loading to be off, so no further page is still on
        // its way.
        pumpUntil(timeoutMillis = 5000) { fragment.adapter!!.data.size == 12 && !fragment.loading }
        // the first page of ten ids, then the next page (the last two) appended
        assertEquals(listOf(10, 12), shown.distinct())
        // Ids 101 through 112, in order, across both pages.
        assertEquals((101..112).map { it.toString() }, fragment.tracks.map { it.trackId })
        assertEquals("Best of Nightcore", fragment.binding!!.title.text)
        // a row's menu offers share and add-to, not delete
        fragment.binding!!.playlist.row(0).findViewById<android.view.View>(R.id.ivMore).performClick()
        assertEquals(listOf(R.id.miShare, R.id.miAddTo), latestPopupItems())

        // Tapping the fourth row plays the whole twelve-track list from position 3.
        fragment.binding!!.playlist.tap(3)
        assertEquals(12, playedTitles().size)
        assertEquals(3, played.last().getIntExtra("EXTRAS_TRACK_POSITION", -1))
    }

    @Test
    fun categoryPageWithItsBuiltInContentShowsNoSections() {
        val fragment = CategoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Lets work posted while the page was created run before the items are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fragment.binding.list.adapter!!.itemCount)
        // The spinner is turned on by hand so the next check shows that onRefresh turns it off
        // even when there are no sections.
        fragment.binding.refresh.isRefreshing = true
        RefreshWithSpinnerListener(fragment).onRefresh()
        assertEquals(0, fragment.binding.list.adapter!!.itemCount)
        assertTrue(!fragment.binding.refresh.isRefreshing)
    }

    @Test
    fun homeSectionsFromBuiltModelsOpenTheTappedPlaylist() {
        fun item(id: String) = CategoryItem(id, "Playlist $id", "", "")
        val feature = CategoryModel("Featured", CategoryEntry.THIRD_STYLE.key, arrayListOf(item("p1"), item("p2"), item("p3")))
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // The adapter is built straight from two sections, a first-style one and a third-style
        // one, with no server involved.
        list.adapter = f.adapter.CategoryAdapter(listOf(
                CategoryEntry(CategoryEntry.FIRST_STYLE.viewType, CategoryModel("For you", CategoryEntry.FIRST_STYLE.key, arrayListOf(item("p1")))),
                CategoryEntry(CategoryEntry.THIRD_STYLE.viewType, feature)))
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()

        val view = list.row(1) as FeatureView
        assertEquals("Playlist p1", view.binding.title.text)
        // The feature card shows its first playlist as the headline and lists only the other two,
        // so p3 is row 1 of its inner list.
        assertEquals(listOf("p2", "p3"), view.items.map { it.id })
        view.binding.list.row(1).findViewById<android.view.View>(R.id.cvArtwork).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tapped card opens a detail page under the tag "javaClass", and that page must hold
        // the tapped playlist.
        val opened = activity.supportFragmentManager.findFragmentByTag("javaClass") as PlaylistDetailFragment
        assertEquals("p3", opened.playlist!!.id)
    }

    @Test
    fun refreshedSectionsShowTheirNewCards() {
        fun section(style: CategoryEntry.Style, vararg ids: String) =
            CategoryEntry(style.viewType, CategoryModel(style.key, style.key, ArrayList(ids.map { CategoryItem(it, "Playlist $it", "", "") })))
        val styles = listOf(CategoryEntry.FIRST_STYLE, CategoryEntry.SECOND_STYLE, CategoryEntry.THIRD_STYLE)
        val adapter = f.adapter.CategoryAdapter(styles.map { section(it, "p1", "p2", "p3") }.toMutableList())
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()

        // the home page's refresh hands the adapter new sections, bound to the same section views
        adapter.setList(styles.map { section(it, "p4", "p5", "p6") })
        shadowOf(Looper.getMainLooper()).idle()
        fun RecyclerView.firstTitle() = row(0).findViewById<TextView>(R.id.tvTitle).text.toString()
        // Each style's first card must now show the new data; the feature view's list starts at p5
        // because p4 is its headline.
        assertEquals("Playlist p4", ((list.row(0) as ForYouTopView).binding.pager.getChildAt(0) as RecyclerView).firstTitle())
        assertEquals("Playlist p4", (list.row(1) as ForYouBottomView).binding.list.firstTitle())
        assertEquals("Playlist p5", (list.row(2) as FeatureView).binding.list.firstTitle())
    }

    @Test
    fun seeAllOpensThePagedChartList() {
        val view = showChart()
        // Row 6 is the see-all row that follows the six ranked rows.
        view.findViewById<RecyclerView>(R.id.rvChart).row(6).findViewById<android.view.View>(R.id.tvSeeAll).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val chart = activity.supportFragmentManager.findFragmentByTag("javaClass") as TrackListFragment
        pumpUntil(timeoutMillis = 5000) { chart.tracks.isNotEmpty() }
        // page 1 of 20: the stand-in's eight entries after the chart's own
        assertEquals(listOf("104", "101", "103", "105", "102", "108", "107", "110"), chart.tracks.map { it.trackId })
        // The adapter holds exactly the first page and nothing more.
        assertEquals(8, chart.adapter!!.data.size)

        // the next page is empty: the paging ends there and asks for no further page
        chart.binding.playlist.scrollToPosition(8)
        // Short steps let the wait catch the End status soon after the empty reply.
        pumpUntil(stepMillis = 20, timeoutMillis = 5000) { chart.adapter!!.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // The extra idle time gives any further page request the chance to be made; page stays at
        // 2 and the data stays at eight.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(2, chart.page)
        assertEquals(8, chart.adapter!!.data.size)
    }

    @Test
    fun categoryPlaylistsShowAsGridCardsWithTheirTextsUnderTheImage() {
        val playlists = arrayListOf(CategoryItem("p1", "Best of Nightcore", "12 tracks", ""), CategoryItem("p2", "Openings", "8 tracks", ""))
        // gotoPlaylist, called on a chart card built only for its activity, opens the category
        // page for these two playlists.
        ChartView(activity, null).gotoPlaylist(CategoryModel("Playlists", "playlist", playlists))
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag("javaClass") as CategoryPlaylistFragment
        val card = page.binding.list.row(0)
        val image = card.findViewById<android.view.View>(R.id.ivAvatar)
        val title = card.findViewById<TextView>(R.id.tvTitle)
        assertEquals("Best of Nightcore", title.text)
        // The image takes more than half the card's width and the title sits below it, not beside
        // it.
        assertTrue(image.width > card.width / 2 && title.top >= image.bottom)
        // The title spans the same width as the image, as a grid card lays them out.
        assertEquals(image.width, title.width)
    }
}
