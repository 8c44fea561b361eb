package app.util

import java.util.Locale

/**
 * Short form of a count: 999, 1.5K, 2M, 3.2B (one decimal, a trailing ".0" dropped).
 */
object CountFormatter {
    @JvmStatic
    fun format(count: Long): String {
        val units = arrayOf(1_000_000_000L to "B", 1_000_000L to "M", 1_000L to "K")
        for ((size, suffix) in units) {
            // Units are tried largest first. Counts under 1000 and negative counts fall through
            // unformatted.
            if (count >= size) {
                // Locale.US keeps the decimal point a dot, so removeSuffix(".0") matches. For
                // example, 1950 gives "2K".
                return String.format(Locale.US, "%.1f", count.toDouble() / size).removeSuffix(".0") + suffix
            }
        }
        return count.toString()
    }
}
