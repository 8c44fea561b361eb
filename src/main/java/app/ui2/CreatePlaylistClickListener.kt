/*
 * Handles the create button of CreatePlaylistFragment by reading the typed name, hiding the
 * keyboard and building a PlaylistModel with a random UUID as its ID. It then starts
 * createPlaylist in the fragment's ViewModel scope, shows a success toast and closes the dialog.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.music.model.PlaylistModel
import app.music.viewmodel.createPlaylist
import com.animemusic.nightcoremusic.animemusicapp.R
import kotlinx.coroutines.launch
import java.util.UUID

class CreatePlaylistClickListener(val fragment: CreatePlaylistFragment) : View.OnClickListener {
		override fun onClick(v: View) {
				// Only an empty string is rejected, so a name made only of spaces still creates a
				// playlist.
				if (fragment.binding.input.text.toString().isEmpty()) {
						Toast.makeText(
								fragment.context,
								R.string.enter_playlist_name,
								Toast.LENGTH_SHORT
						).show()
				} else {
						val imm = fragment.requireContext().getSystemService(
								Context.INPUT_METHOD_SERVICE
						) as InputMethodManager
						imm.hideSoftInputFromWindow(fragment.binding.input.windowToken, 0)
						val viewModel = fragment.viewModel
						val playlistModel = PlaylistModel(
								UUID.randomUUID().toString(),
								fragment.binding.input.text.toString(),
								"You",
								"",
								0,
								1
						)
						// The ViewModel scope is not tied to the dialog, so the save can keep
						// running after dismiss below. launch does not wait for it to finish, so
						// the toast and dismiss follow at once.
						viewModel.viewModelScope.launch {
								createPlaylist(
										viewModel,
										playlistModel
								)
						}
						Toast.makeText(
								fragment.context, R.string.create_playlist_successfully,
								Toast.LENGTH_SHORT
						).show()
						fragment.dismiss()
				}
		}
}
