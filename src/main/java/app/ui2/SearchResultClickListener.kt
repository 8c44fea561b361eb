/*
 * Handles taps on search results: a type 1 row holds suggestion text, which is put in the input
 * box and searched, while a type 2 row plays searchResults from the tapped position.
 */
package app.ui2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.core.SearchMultiItemModel

class SearchResultClickListener(val fragment: SearchFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as SearchMultiItemModel
        when (item.type) {
            1 -> {
                val text = item.value as String
                fragment.binding.input.setText(text)
                fragment.binding.input.dismissDropDown()
                fragment.searchEnabled = false
                fragment.search(text)
            }
            2 -> fragment.playTracks(fragment.searchResults, position, false)
        }
    }
}
