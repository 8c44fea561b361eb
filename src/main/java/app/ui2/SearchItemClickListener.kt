/*
 * When a suggestion is picked from the dropdown, hides the keyboard and runs a search for that
 * suggestion's text.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import app.model.SuggestionItem as SuggestionItemModel

class SearchItemClickListener(val fragment: SearchFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        fragment.apply {
            val activity = requireActivity()
            try {
                val imm = activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // currentFocus is null when no view has focus; the resulting exception is caught,
                // so the search below still runs.
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            } catch (alwaysIgnore: Exception) {
            }

            val item = adapterView.getItemAtPosition(position) as SuggestionItemModel
            val text = item.text
            searchEnabled = false
            search(text)
        }
    }
}
