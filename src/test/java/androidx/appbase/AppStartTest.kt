/*
 * Checks that the manifest's application class starts up correctly. It must be both the static
 * instance and the base application, preferences must be ready, a screen-off receiver must be
 * registered, and the remote-config defaults XML must carry exactly one text node.
 */
package androidx.appbase

import android.content.Intent
import androidx.core.base.BaseApplication
import androidx.core.utils.PrefsUtils
import org.robolectric.RuntimeEnvironment
import com.animemusic.nightcoremusic.animemusicapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationIsCreatedFromTheManifest() {
        val app = RuntimeEnvironment.getApplication() as AnimeMP3Application
        assertSame(app, AnimeMP3Application.instance)
        assertSame(app, BaseApplication.get())
        assertNotNull(PrefsUtils.getPreferences())
        val receivers = shadowOf(app).registeredReceivers
        assertTrue(receivers.any { it.broadcastReceiver === app.screenStateReceiver && it.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF) })
        // the remote-config defaults resource holds the category content key
        val parser = app.resources.getXml(R.xml.remote_config_anime_mp3_defaults)
        // Walks the parser to the end and gathers each TEXT event, so any extra key or value text
        // would make the list longer than one.
        val texts = ArrayList<String>()
        while (parser.next() != android.content.res.XmlResourceParser.END_DOCUMENT) {
            if (parser.eventType == android.content.res.XmlResourceParser.TEXT) texts.add(parser.text)
        }
        assertEquals(listOf(BaseFBConfig.KEY_CATEGORY_CONTENT), texts)
    }
}
