/*
 * Opens a PlaylistDetailFragment for the tapped playlist of a CategoryPlaylistFragment, passing
 * the playlist as a parcelable argument under EXTRAS_PLAYLIST_MODEL.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class CategoryItemClickListener(private val fragment: CategoryPlaylistFragment): OnItemClickListener {
	
	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		// Indexes the fragment's own categoryModel.items rather than the adapter data, so both
		// must list the same items in the same order.
		val playlist = fragment.categoryModel.items[position]
		
		val arguments = Bundle().apply {
			putParcelable("EXTRAS_PLAYLIST_MODEL", playlist)
		}
		
		val playlistFragment = PlaylistDetailFragment().apply {
			this.arguments = arguments
		}
		
		// The cast throws if the fragment's context is null or is not an AppCompatActivity.
		playlistFragment.show((fragment.context as AppCompatActivity).supportFragmentManager, "javaClass")
		
	}
}
