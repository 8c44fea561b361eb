/*
 * A full-width counterpart of the bottom-sheet dialog with the same home-key and ad handling. A
 * receiver, active between view creation and destruction, dismisses the dialog on a home or
 * recent-apps close reason. It also raises a flag that stops onDismiss from showing the
 * interstitial. Each resume widens the window to screen width with content height on a transparent
 * background.
 */
package app.ui.dialog

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.music.viewmodel.MusicViewModel
import com.synovan.ads.AdManager

open class MusicFullWidthDialogFragment : DialogFragment() {
    private var dismissedByHome = false

    private val viewModel: MusicViewModel by lazy {
        // The view model is backed by this fragment's own ViewModelStore and built lazily on first
        // use, which needs an attached activity.
        ViewModelProvider(viewModelStore, MusicViewModel.MusicViewModelFactory(requireActivity().application)).get(MusicViewModel::class.java)
    }

    private val homeKeyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                when (intent.getStringExtra("reason")) {
                    "homekey", "recentapps" -> {
                        dismissedByHome = true
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Stretch the dialog to full width with a transparent background
        val params = dialog!!.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        // This replaces the window background so that only the layout's own drawing is visible
        // across the full width.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.attributes = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(homeKeyReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.apply {
            val screenCloseFilter = IntentFilter()
            screenCloseFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            registerReceiver(homeKeyReceiver, screenCloseFilter)

            AdManager.get()?.loadInterstitialAd(this)
        }
        // The flag is cleared each time a view is created so that one home-key dismissal does not
        // suppress the ad on later showings.
        dismissedByHome = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Only show the interstitial ad if the dialog was not closed by the home or recent-apps key
        if (!dismissedByHome) {
            activity?.let { activity ->
                AdManager.get()?.showInterstitialAd(activity)
            }
        }
    }
}
