package app.ui2

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchEditorActionListener(val fragment: SearchFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            val activity = fragment.requireActivity()

            try {
                val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
                // Ignore
            }

            fragment.binding.input.dismissDropDown()
            fragment.dropDownVisible = false

            val query = fragment.binding.input.text.toString()
            fragment.search(query)

            return true

        }

        return false

    }

}
