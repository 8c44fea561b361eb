/*
 * Checks that SuggestTask, pointed at a local test server through the suggest.url system property,
 * returns catalogue names for a padded, mixed-case prefix and returns an empty list for blank
 * text.
 */
package app.playlist

import apiserver.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SuggestTaskTest {
    @Test
    fun suggestsCatalogueNamesForAPrefix() {
        val server = StubApiServer.start(0)
        try {
            // The property is set before any task runs and is cleared in finally, so later tests
            // do not inherit this server's address.
            System.setProperty("suggest.url", server.suggestUrl())
            // execute(...).get() blocks until the background work ends, so the assertion sees the
            // final list for " Mo ".
            assertEquals(listOf("yuki mori", "moonlit garden"), SuggestTask(null).execute(" Mo ").get())
            // a blank text asks nothing
            assertEquals(emptyList<String>(), SuggestTask(null).execute("  ").get())
        } finally {
            System.clearProperty("suggest.url")
            server.stop()
        }
    }
}
