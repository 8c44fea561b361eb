/*
 * A bottom-sheet dialog base for music screens whose dismissal is tied to an interstitial ad. A
 * receiver runs between view creation and view destruction. On a home or recent-apps close reason
 * it sets a flag and dismisses the dialog, and onDismiss shows the ad only when that flag is
 * clear. playTracks hands tracks to a local broadcast listener and then dismisses.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.music.model.TrackModel
import app.music.viewmodel.MusicViewModel
import com.animemusic.nightcoremusic.animemusicapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synovan.ads.AdManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager

open class MusicDialogFragment : BottomSheetDialogFragment() {
    private var dismissedByHome = false

    /**
     * The view model is created on first access and scoped to this fragment, so it needs an
     * attached activity to supply the application.
     */
    val viewModel: MusicViewModel by lazy {
        ViewModelProvider(this, MusicViewModel.MusicViewModelFactory(requireActivity().application)).get(MusicViewModel::class.java)
    }

    private val homeKeyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                when (intent.getStringExtra("reason")) {
                    "homekey", "recentapps" -> {
                        // The flag is set before dismissing so that onDismiss, which runs as a
                        // result, skips the ad.
                        dismissedByHome = true
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    init {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Set the OnShowListener for the Dialog
        dialog.setOnShowListener (BottomSheetShowListener(this))

        // Set the OnKeyListener for the Dialog
        dialog.setOnKeyListener (DialogKeyListener(this))

        return dialog
    }

    fun playTracks(trackList: java.util.ArrayList<TrackModel>, position: Int, shuffle: Boolean) {
        val intent = Intent("NOTIFY_PLAY_MUSIC")
        intent.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", trackList)
        intent.putExtra("EXTRAS_TRACK_POSITION", position)
        intent.putExtra("EXTRAS_TRACK_SHUFFLE", shuffle)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        // Dismissing after a play request leaves dismissedByHome false, so onDismiss shows the
        // interstitial.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must stay paired with the registration in onViewCreated, because unregistering a
        // receiver that was never registered throws.
        activity?.unregisterReceiver(homeKeyReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.apply {
            val screenCloseFilter = IntentFilter()
            screenCloseFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            registerReceiver(homeKeyReceiver, screenCloseFilter)

            // Loading the ad when the view appears gives it time to be ready by the time onDismiss
            // asks to show it.
            AdManager.get()?.loadInterstitialAd(this)
        }
        // The flag is reset for each new view so an earlier home-key dismissal does not suppress
        // the next ad.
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
