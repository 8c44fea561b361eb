package app.ui

import android.view.View
import androidx.customview.CategoryView
import app.model.CategoryItem

/** The cover card of a section: opens the playlist of its item. */
class CardClickListener(private val view: CategoryView, private val item: CategoryItem) : View.OnClickListener {
    override fun onClick(v: View) {
        // The item is fixed at construction, so a rebound card needs a new listener.
        view.gotoPlaylistDetail(item)
    }
}
