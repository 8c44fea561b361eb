/*
 * Robolectric tests of the app's API requests against one stub server shared by the class, plus a
 * local echo server for raw posts. Each test points api.url at the stub and runs a request through
 * fetch, which pumps the main looper until the callback fires. It then checks the parsed reply:
 * chart order and stream urls, playlist ids, track lookup, search filtering, radio counts, stream
 * resolution, a dropped request and a server that is down.
 */
package app.playlist

import android.os.Looper
import apiserver.StubApiServer
import app.http.ApiRequest
import app.http.ApiResponse
import app.http.HttpClient
import com.sun.net.httpserver.HttpServer
import app.http.ResponseCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OnlineRequestsTest {
    companion object {
        /**
         * Started once in startServer and stopped in stopServer; api.url is reset before each test
         * because one test points it at another address.
         */
        lateinit var server: StubApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubApiServer.start(0)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("api.url")
        }

        // Fetches and runs the main looper until the reply arrives (null if none within waitMs).
        @Suppress("UNCHECKED_CAST")
        fun <R : ApiResponse> fetch(request: ApiRequest, waitMs: Long = 5000, afterFetch: () -> Unit = {}): R? {
            var reply: ApiResponse? = null
            // The callback stores the reply. afterFetch runs right after the request starts and
            // before any looper pass, so a test can act on a request in flight.
            request.fetch(ResponseCallback { reply = it })
            afterFetch()
            val end = System.currentTimeMillis() + waitMs
            // Sleeps 10 ms and then idles the looper in each round, until a reply arrives or
            // waitMs passes; a timeout returns null.
            while (reply == null && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            return reply as R?
        }
    }

    @Before
    fun pointAtServer() {
        System.setProperty("api.url", server.url())
    }

    @Test
    fun chartDropsItsFirstEntryAndBuildsStreamUrls() {
        val request = ChartRequest()
        // Asks for 6 entries; the reply keeps the server's order, and each stream url is built
        // from the track id.
        request.params.putAll(mapOf("limit" to "6", "page" to "1"))
        val reply = fetch<ChartRequest.ChartResponse>(request)!!
        assertEquals(0, reply.errorFlag)
        assertEquals(listOf("104", "101", "103", "105", "102", "108"), reply.charts.map { it.trackScId })
        assertEquals("https://api.soundcloud.com/tracks/104/stream", reply.charts[0].streamUrl)
    }

    @Test
    fun playlistDetailGivesTheTrackIds() {
        val request = PlaylistRequest()
        request.params["playlistId"] = "p1"
        val playlist = fetch<PlaylistRequest.PlaylistResponse>(request)!!.playlist!!
        assertEquals("Best of Nightcore", playlist.title)
        // Ids come back as Longs, 101 to 112 in order.
        assertEquals((101L..112L).toList(), playlist.tracks.map { it.id })
    }

    @Test
    fun thenItsTracksByListIds() {
        val request = PlaylistTracksRequest()
        request.params["listIds"] = "101,102,999,112"
        val tracks = fetch<PlaylistTracksRequest.TrackListResponse>(request)!!.tracks
        // 999 is not served, so only the three known ids come back, in request order.
        assertEquals(listOf("101", "102", "112"), tracks.map { it.trackId })
        // the publisher's artist wins over the user's names; the progressive transcoding is the stream
        assertEquals("Aoi Sora", tracks[0].artist)
        assertEquals("https://media.invalid/tracks/102/progressive", tracks[1].streamUrl)
        assertEquals("https://music.invalid/mikah/102", tracks[1].genre)
    }

    @Test
    fun searchKeepsPlayableMatchesOnly() {
        val request = SearchRequest()
        request.params.putAll(mapOf("query" to "NIGHT", "limit" to "20", "page" to "1"))
        val results = fetch<SearchRequest.SearchResponse>(request)!!.results
        // 113 (policy BLOCK), 114 (no progressive transcoding) and 115 (no media) match too, but are dropped
        assertEquals(listOf("101", "103", "105"), results.map { it.trackId })
    }

    @Test
    fun stationFavoritesCountWithTheirSuffix() {
        val request = RadioRequest()
        request.addParam("limit", "100")
        val radios = fetch<RadioRequest.RadioResponse>(request)!!.radios
        // r4's favorite is empty and r5's is "new": no count
        assertEquals(listOf(12L, 1500L, 2000000L, 0L, 0L), radios.map { it.viewCount })
        assertEquals("https://radio.invalid/r2/stream", radios[1].streamUrl)
    }

    @Test
    fun postsWithoutHeadersOrWithBinaryContentReachTheServer() {
        val echo = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        echo.createContext("/") { exchange ->
            val reply = "${exchange.requestHeaders.getFirst("Content-Type")}|${String(exchange.requestBody.readBytes())}".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        echo.start()
        fun post(headers: Map<String, String>?, params: Map<String, Any>): Any? {
            // A one-slot blocking queue hands the data, or the exception, to the test thread,
            // which waits at most 5 s and gets null on timeout.
            val replied = ArrayBlockingQueue<Any>(1)
            HttpClient(RuntimeEnvironment.getApplication()).request("http://127.0.0.1:${echo.address.port}/echo", "POST", params, headers,
                object : HttpClient.Callback {
                    override fun onResult(e: Exception?, data: Any?) { replied.add(data ?: e!!) }
                })
            return replied.poll(5, TimeUnit.SECONDS)
        }
        try {
            // Without headers, the client form-encodes the map (space becomes +) under a utf-8
            // form content type; with a Content-Type header, a byte array is sent as is.
            assertEquals("application/x-www-form-urlencoded; charset=utf-8|q=night+owl", post(null, mapOf("q" to "night owl")))
            assertEquals("application/octet-stream|RIFF", post(mapOf("Content-Type" to "application/octet-stream"), mapOf("file" to "RIFF".toByteArray())))
        } finally {
            echo.stop(0)
        }
    }

    @Test
    fun playResolvesAStreamUrlToAudioTheServerServes() {
        val request = PlayRequest()
        request.parameter["streamUrl"] = "https://api.soundcloud.com/tracks/104/stream"
        val url = fetch<PlayRequest.PlayResponse>(request)!!.url
        // The resolved url points back at the stub server, and fetching it with OkHttp must give
        // status 200 and a body starting with RIFF.
        assertEquals(server.url() + "/audio/104.wav", url)
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals(200, it.code)
            assertTrue(it.body!!.string().startsWith("RIFF"))
        }
    }

    @Test
    fun aDroppedRequestNeverReplies() {
        val request = PlayRequest()
        request.parameter["streamUrl"] = "https://radio.invalid/r1/stream"
        // Clearing requestHandle just after the fetch starts must suppress the reply, so fetch
        // returns null after 1.5 s.
        assertNull(fetch<ApiResponse>(request, 1500) { request.requestHandle = null })
    }

    @Test
    fun withTheServerDownTheCallbackGetsAnError() {
        // Starts and then stops a server to get an address nothing listens on; the callback still
        // gets a reply, with an error flag set and no charts.
        val down = StubApiServer.start(0).apply { stop() }
        System.setProperty("api.url", down.url())
        val reply = fetch<ChartRequest.ChartResponse>(ChartRequest())!!
        assertNotEquals(0, reply.errorFlag)
        assertTrue(reply.charts.isEmpty())
    }
}
