/*
 * Tests the rating dialog: its star threshold, what it writes to PrefsUtils, when showIfDue offers
 * it, and that a home-key broadcast closes open dialogs even after the screen saved its state.
 * Prefs are cleared before each test, so counters and dates start unset.
 */
package app.ui2

import android.content.Intent
import androidx.core.utils.PrefsUtils
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val manager = activity.supportFragmentManager

    @Before
    fun clearPrefs() {
        PrefsUtils.clear()
    }

    private fun dialog() = manager.findFragmentByTag(RateDialogFragment::class.java.name) as RateDialogFragment?

    @Test
    fun rateNeedsMoreThanThreeStarsThenRecordsAndOpensTheStore() {
        RateDialogFragment().show(manager, RateDialogFragment::class.java.name)
        ShadowLooper.idleMainLooper()
        val rate = dialog()!!
        // Showing the dialog records a tracking date in prefs.
        assertTrue(PrefsUtils.getLong("PREFS_RATE_TRACKING_DATE") > 0)
        rate.binding.rating.rating = 3f
        // Three stars leaves the rate button disabled; only a higher rating such as five enables
        // it.
        assertFalse(rate.binding.rateButton.isEnabled)
        rate.binding.rating.rating = 5f
        assertTrue(rate.binding.rateButton.isEnabled)

        rate.binding.rateButton.performClick()
        // Advances the main looper by 100 ms so work posted after the click has run before the
        // checks.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(1, PrefsUtils.getInt("PREFS_RATE_IS_CLICKED"))
        // A click marks the rating as done and resets the counter to 0.
        assertEquals(0, PrefsUtils.getInt("PREFS_RATE_COUNTER"))
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertNull(dialog())
    }

    @Test
    fun offeredFromTheThirdStartAtMostOnceADay() {
        RateDialogFragment.showIfDue(activity)
        RateDialogFragment.showIfDue(activity)
        ShadowLooper.idleMainLooper()
        // The first two calls show nothing; the dialog appears only on the third.
        assertNull(dialog())
        RateDialogFragment.showIfDue(activity)
        ShadowLooper.idleMainLooper()
        val shown = dialog()!!
        shown.binding.laterButton.performClick()
        ShadowLooper.idleMainLooper()
        assertNull(dialog())
        // After Later, a further call on the same day shows nothing.
        RateDialogFragment.showIfDue(activity)
        ShadowLooper.idleMainLooper()
        assertNull(dialog())
    }

    @Test
    fun aHomeKeyPressAfterTheScreenSavedItsStateClosesTheDialogs() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val manager = controller.get().supportFragmentManager
        RateDialogFragment().show(manager, "rate")
        CreatePlaylistFragment().show(manager, "create")
        ShadowLooper.idleMainLooper()
        // Pausing and stopping makes the activity save its state before the broadcast arrives.
        controller.pause().stop()
        // The system-dialogs close broadcast with reason "homekey" must remove both dialogs.
        controller.get().sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        ShadowLooper.idleMainLooper()
        assertNull(manager.findFragmentByTag("rate"))
        assertNull(manager.findFragmentByTag("create"))
    }
}
