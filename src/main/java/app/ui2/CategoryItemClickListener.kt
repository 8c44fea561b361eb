package app.ui2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import b.a.a.a.a.c
import app.adapter.listener.b_2

class CategoryItemClickListener(private val fragment: CategoryPlaylistFragment): b_2 {
	
	override fun a(adapter: c<*, *>, view: View, position: Int) {
		// Position indexes the model's item list directly, so it must match the adapter's
		// ordering.
		val categoryModel = fragment.categoryModel.items[position]
		
		val arguments = Bundle().apply {
			putParcelable("EXTRAS_PLAYLIST_MODEL", categoryModel)
		}
		
		val playlistFragment = PlaylistDetailFragment().apply {
			this.arguments = arguments
		}
		
		// Assumes the fragment is hosted by an AppCompatActivity; the cast throws otherwise.
		playlistFragment.show((fragment.context as AppCompatActivity).supportFragmentManager, "javaClass")
		
	}
}
