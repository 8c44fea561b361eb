/*
 * Handles taps on a playlist-picker row: a type 1 row opens the create-playlist dialog, and a type
 * 2 row toggles its checkbox and keeps selectedPlaylists matching it; other types do nothing.
 */
package app.ui2

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import app.music.model.PlaylistModel
import com.animemusic.nightcoremusic.animemusicapp.R
import app.common.LibraryItem

class AddToPlaylistItemClickListener(val fragment: AddToPlaylistFragment) : com.chad.library.adapter.base.listener.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as LibraryItem
        when (item.type) {
            1 -> CreatePlaylistFragment().show(fragment.requireActivity().supportFragmentManager, CreatePlaylistFragment::class.java.name)
            2 -> {
                val checkBox = view.findViewById<CheckBox>(R.id.chkSelect)
                // A tap on the row outside the checkbox does not toggle it, so it is flipped here
                // and the list then follows the new state.
                checkBox.isChecked = !checkBox.isChecked
                val playlist = item.value as PlaylistModel
                if (checkBox.isChecked) fragment.selectedPlaylists.add(playlist) else fragment.selectedPlaylists.remove(playlist)
            }
        }
    }
}
