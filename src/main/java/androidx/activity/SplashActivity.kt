/*
 * Runs at launch: while the IS_FIRST_TIME_LAUNCH preference is true or absent, it records today's
 * date and the app version code, and in every case it opens MainActivity and closes itself.
 */
package androidx.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.base.BaseAppActivity
import androidx.core.utils.AppUtils
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils

class SplashActivity : BaseAppActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (PrefsUtils.getBoolean("IS_FIRST_TIME_LAUNCH", true)) {
            PrefsUtils.putString("INITIALIZE_DATE", DateTimeUtils.getToday())
            PrefsUtils.putInt(
                "INITIALIZE_VERSION_CODE", AppUtils.getAppVersionCode(
                    this
                )
            )
        }
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash screen from the back stack, so pressing Back in
        // MainActivity does not return to it.
        finish()
    }
}
