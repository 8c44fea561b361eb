/*
 * Checks that the settings page lists exactly two rows, rate and then share, and that tapping each
 * row starts the expected intent. The fragment is hosted in a bare FragmentActivity, and the
 * intents that the taps start are read back through the activity's shadow.
 */
package app.ui2

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.animemusic.nightcoremusic.animemusicapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @Test
    fun settingsPageRatesAndSharesTheApp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = SettingsFragment()
        // commitNow attaches the fragment synchronously, so its binding can be read right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Runs work posted to the main looper during the attach before the rows are counted.
        ShadowLooper.idleMainLooper()
        val list = page.binding.list
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }
        assertEquals(listOf(activity.getString(R.string.rate_app), activity.getString(R.string.share_app)), titles)

        // The share row is tapped first. Each nextStartedActivity call takes the next recorded
        // intent, so each assertion reads the intent from the tap just before it.
        list.getChildAt(1).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent arrives wrapped in a chooser, so the link is read from the inner intent
        // in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", send.getStringExtra(Intent.EXTRA_TEXT))

        list.getChildAt(0).performClick()
        val market = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=${activity.packageName}", market.dataString)
        // The mask checks only that the NEW_TASK bit is set, so other flags may also be present.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, market.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
