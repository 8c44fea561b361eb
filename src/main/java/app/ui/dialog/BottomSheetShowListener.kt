/*
 * When a bottom-sheet dialog appears, this stretches its sheet container to the full screen height
 * and switches its behavior to the expanded state, so the sheet opens at full size instead of a
 * partial peek.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.core.utils.SystemUtils
import com.animemusic.nightcoremusic.animemusicapp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(val fragment: MusicDialogFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The cast requires this listener to be attached only to a BottomSheetDialog; any other
        // dialog type throws here.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            val layoutParams = bottomSheetInternal.layoutParams
            layoutParams.height = SystemUtils.getScreenHeight(fragment.requireContext())
            bottomSheetInternal.layoutParams = layoutParams
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
