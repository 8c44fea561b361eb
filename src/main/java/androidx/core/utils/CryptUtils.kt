package androidx.core.utils

import androidx.annotation.Keep

/**
 * Stand-in: the app's encrypted values and their key are hidden, so this decodes nothing and
 * always gives an empty result.
 */
@Keep
object CryptUtils {
    /**
     * Both arguments are ignored, and the result is empty for any input.
     */
    @JvmStatic
    fun decrypt(data: String?, key: String): String = ""
}
