/*
 * Keeps selectedPlaylists in step when the checkbox itself is tapped in the playlist picker.
 */
package app.ui2

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import app.music.model.PlaylistModel
import com.animemusic.nightcoremusic.animemusicapp.R
import app.common.LibraryItem

class LibraryCheckListener(val fragment: AddToPlaylistFragment) : com.chad.library.adapter.base.listener.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val viewId = view.id
        // Only clicks on the chkSelect child are handled; isChecked is read as it stands and
        // selectedPlaylists follows that value.
        when {
            viewId == R.id.chkSelect -> {
                // view is the clicked checkbox, and findViewById on a view returns that view
                // itself when its id matches.
                val checkBox = view.findViewById<CheckBox>(R.id.chkSelect)
                val item = adapter.data[position] as LibraryItem
                val playlist = item.value as PlaylistModel
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state here.
                if (checkBox.isChecked) fragment.selectedPlaylists.add(playlist) else fragment.selectedPlaylists.remove(playlist)
            }
        }
    }
}
