package androidx.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import androidx.annotation.Keep

@Keep
object RedirectUtils {
    @JvmStatic
    fun toPlayStore(context: Context) {
        Handler().postDelayed({
            context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            )
        }, 50)
    }
}
