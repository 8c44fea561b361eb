/*
 * Holds a remote config key name, with the class and its companion marked to be kept.
 */
package androidx.appbase

import androidx.annotation.Keep

@Keep
open class BaseFBConfig {
    @Keep
    companion object {
        const val KEY_CATEGORY_CONTENT = "key_category_content"
    }
}
