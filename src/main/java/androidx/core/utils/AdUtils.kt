package androidx.core.utils

import androidx.annotation.Keep

@Keep
object AdUtils {
    // An ad unit id that is missing or blank counts as empty.
    @JvmStatic
    fun isKeyEmpty(key: String?): Boolean = key.isNullOrBlank()
}
