package app.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardDismissClickListener(val fragment: CreatePlaylistFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val manager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(fragment.binding.input.windowToken, 0)
        fragment.dismiss()
    }

}
