/*
 * Reads one clock, System.currentTimeMillis, and gives it as milliseconds, as whole epoch seconds
 * or as a calendar date.
 */
package androidx.core.utils

import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
object DateTimeUtils {
    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    // Seconds since the epoch, as the requests' timestamp.
    @JvmStatic
    fun getCurrentTime(): String = (getCurrentTimeMillis() / 1000).toString()

    /**
     * The pattern uses the default time zone, and Locale.US keeps the digits ASCII whatever the
     * device language.
     */
    @JvmStatic
    fun getToday(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(getCurrentTimeMillis()))
}
