package app.ui2

import android.view.View
import android.widget.CheckBox
import b.a.a.a.a.c
import app.music.model.PlaylistModel
import com.animemusic.nightcoremusic.animemusicapp.R
import app.core.LibraryMultiItemModel

class LibraryCheckListener(val fragment: AddToPlaylistFragment) : b.a.a.a.a.e.a {
    override fun a(adapter: c<*, *>, view: View, position: Int) {
        val i = view.id
        // Only clicks on the chkSelect child are handled; isChecked is read as it stands and
        // selectedTracks follows that value.
        when {
            i == R.id.chkSelect -> {
                val checkBox = view.findViewById<CheckBox>(R.id.chkSelect)
                val entry = adapter.c_3[position]
                val item = entry as LibraryMultiItemModel
                val playlist = item.value as PlaylistModel
                if (checkBox.isChecked) fragment.selectedTracks.add(playlist) else fragment.selectedTracks.remove(playlist)
            }
        }
    }
}
