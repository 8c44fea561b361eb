package androidx.core.utils

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager

@Keep
object NotifyUtils {
    // The app's notifications are local broadcasts: their receivers are registered locally.
    @JvmStatic
    fun sendNotify(context: Context, action: String) {
        // Delivery stays inside this process. The intent carries only the action, with no extras.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action))
    }
}
