/*
 * Tests the search page: suggestions, searching from the keyboard, playing and sharing a result,
 * paging, a failed load with retry, the recent-search history and voice input. Each test gets its
 * own test server, wired in through api.url and suggest.url, and open() seeds the recent list in
 * prefs before it builds the activity and page. recentAdapter shows either the recent searches or
 * the results, and searchFromKeyboard treats the refresh spinner going off as the end of a search.
 */
package app.ui2

import host.pumpUntil
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.inputmethod.EditorInfo
import androidx.core.utils.PrefsUtils
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import apiserver.StubApiServer
import app.music.model.TrackModel
import com.animemusic.nightcoremusic.animemusicapp.R
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    private lateinit var server: StubApiServer
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: SearchFragment

    @Before
    fun setUp() {
        server = StubApiServer.start(0)
        // Both properties are set before any page is built, so every request goes to this test's
        // server.
        System.setProperty("api.url", server.url())
        System.setProperty("suggest.url", server.suggestUrl())
    }

    @After
    fun tearDown() = server.stop()

    private fun open(vararg recent: String) {
        // Written before the page exists, so the page finds this history when it starts.
        PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", JSONArray(recent))
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = SearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun rows() = fragment.recentAdapter!!.data
    private fun recent() = PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH")
    // the row once the list has laid it out
    private fun row(position: Int): android.view.View {
        // 20 ms steps keep the wait short while rows are being laid out.
        pumpUntil(stepMillis = 20) { fragment.binding.results.findViewHolderForAdapterPosition(position) != null }
        return fragment.binding.results.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun searchFromKeyboard(text: String) {
        fragment.binding.input.setText(text)
        fragment.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The spinner going off marks that the search has finished.
        pumpUntil(stepMillis = 20) { !fragment.binding.refresh.isRefreshing }
    }

    @Test
    fun typingAPrefixShowsSuggestionsFromTheServer() {
        open()
        fragment.binding.input.setText("sak")
        val adapter = fragment.suggestAdapter!!
        // Suggestions arrive on a background task, so the test waits until the adapter holds any.
        pumpUntil(stepMillis = 20) { adapter.count > 0 }
        assertEquals("sakura rain", adapter.getItem(0)!!.text)
    }

    @Test
    fun blankTextAsksForNoSuggestions() {
        open()
        val asked = ArrayList<String>()
        // A separate server that records every request it gets and fails each one, so any
        // suggestion request would show up in asked.
        val counter = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        counter.createContext("/") { asked.add(it.requestURI.toString()); it.sendResponseHeaders(500, -1); it.close() }
        counter.start()
        System.setProperty("suggest.url", "http://127.0.0.1:${counter.address.port}/?")
        fragment.binding.input.setText("   ")
        // Waits for the suggestion task to finish before stopping the counter; an empty asked then
        // shows that blank text sent no request.
        pumpUntil(stepMillis = 20) { fragment.suggestTask!!.status == android.os.AsyncTask.Status.FINISHED }
        counter.stop(0)
        assertEquals(emptyList<String>(), asked)
        assertEquals(0, fragment.suggestAdapter!!.count)
    }

    @Test
    fun searchingAWordListsItsTracksAndStoresIt() {
        open("naruto")
        searchFromKeyboard("sakura")
        assertEquals(listOf("Sakura Rain"), rows().map { (it.value as TrackModel).title })
        // The new word goes first, ahead of the existing history.
        assertEquals(listOf("sakura", "naruto"), recent())
    }

    @Test
    fun tappingAResultPlaysTheResultsFromIt() {
        open()
        searchFromKeyboard("night")
        val played = ArrayList<Intent>()
        LocalBroadcastManager.getInstance(activity).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                played.add(intent)
            }
        }, IntentFilter("NOTIFY_PLAY_MUSIC"))
        row(1).performClick()
        pumpUntil(stepMillis = 20) { played.isNotEmpty() }
        // Tapping row 1 sends the whole result list with position 1.
        assertEquals(1, played[0].getIntExtra("EXTRAS_TRACK_POSITION", -1))
        assertEquals(fragment.trackList, played[0].getParcelableArrayListExtra<TrackModel>("EXTRAS_TRACK_LIST"))
    }

    @Test
    fun aResultsMenuSharesItsLink() {
        open()
        searchFromKeyboard("sakura")
        row(0).findViewById<android.view.View>(R.id.ivMore).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // A result's menu hides the delete item.
        assertFalse(popup.menu.findItem(R.id.miDelete).isVisible)
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.miShare))
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text ends with the track's link on its own line after a colon.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(":\nhttps://music.invalid/mikah/102"))
    }

    @Test
    fun loadMoreAppendsTheNextPage() {
        open()
        searchFromKeyboard("a")
        val first = fragment.trackList.map { it.trackId }
        // Scrolling to the row just past the last result starts loading the next page.
        fragment.binding.results.scrollToPosition(first.size)
        pumpUntil(stepMillis = 20) { fragment.trackList.size > first.size }
        assertEquals(first, fragment.trackList.take(first.size).map { it.trackId })
        // The first page keeps its order and the adapter's rows match trackList one for one.
        assertEquals(fragment.trackList, rows().map { it.value })
    }

    @Test
    fun aWordSubmittedWhileTheNextPageLoadsStartsAFreshSearch() {
        open()
        searchFromKeyboard("a")
        // the next page is asked for and, with no pump, still on its way
        SearchLoadMoreListener(fragment).onLoadMore()
        searchFromKeyboard("sakura")
        // Waits for load-more to clear; the rows must then hold only the new word's results, with
        // no old page appended.
        pumpUntil(stepMillis = 20) { !fragment.isLoadMore }
        assertEquals(listOf("Sakura Rain"), rows().map { (it.value as TrackModel).title })
        assertEquals("sakura", recent()[0])
    }

    @Test
    fun aFailedFirstPageShowsTheLoadFailedFooterAndPullingDownRetries() {
        open()
        searchFromKeyboard("sakura")
        // With the server down, the next search's first page fails and the footer shows Fail.
        server.stop()
        searchFromKeyboard("night")
        assertEquals(LoadMoreStatus.Fail, fragment.recentAdapter!!.loadMoreModule.loadMoreStatus)

        // A new server can listen on a different address, so api.url is set again before the
        // retry.
        server = StubApiServer.start(0)
        System.setProperty("api.url", server.url())
        SearchRefreshListener(fragment).onRefresh()
        pumpUntil(stepMillis = 20) { !fragment.binding.refresh.isRefreshing }
        assertEquals("Night Drive Nightcore", fragment.trackList[0].title)
    }

    @Test
    fun clearingTheBoxShowsRecentSearchesAndOneCanBeDeleted() {
        open("one", "two")
        searchFromKeyboard("sakura")
        // The back button empties the box and brings back the history, with the last search first.
        fragment.binding.backButton.performClick()
        assertEquals("", fragment.binding.input.text.toString())
        assertEquals(listOf("sakura", "one", "two"), rows().map { it.value })
        // Lets posted work settle before the row's clear button is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Clearing row 1 removes "one" from both the stored history and the shown rows.
        row(1).findViewById<android.view.View>(R.id.ivClear).performClick()
        assertEquals(listOf("sakura", "two"), recent())
        assertEquals(listOf("sakura", "two"), rows().map { it.value })
    }

    @Test
    fun aVoiceResultSearchesTheLowerCasedText() {
        open("old")
        // With the box empty, this button starts a speech-recognition activity.
        fragment.binding.clearButton.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, started.intent.action)
        // A cancelled result leaves the box empty and the history unchanged.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertEquals("", fragment.binding.input.text.toString())
        assertEquals(listOf("old"), recent())

        fragment.binding.clearButton.performClick()
        val again = shadowOf(activity).nextStartedActivityForResult
        val spoken = Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Naruto Opening"))
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, spoken)
        // The spoken text is lower-cased, put in the box, searched and stored at the front of the
        // history.
        assertEquals("naruto opening", fragment.binding.input.text.toString())
        assertEquals(listOf("naruto opening", "old"), recent())
    }
}
