package app.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/** The back key closes the sheet through its fragment, so the fragment's dismiss path runs. */
class DialogKeyListener(val fragment: MusicDialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // The key is handled only when it is released, so one press dismisses once. The down event
        // returns false and is passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            fragment.dismiss()
            return true
        }
        return false
    }
}
