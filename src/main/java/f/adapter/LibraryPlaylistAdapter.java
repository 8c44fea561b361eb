/*
 * Shows library rows of two view types: type 1 uses the button layout, and type 2 uses the library
 * playlist layout and is bound to a PlaylistModel. Type 1 rows receive no data in convert, so they
 * keep their inflated content.
 */
package f.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.common.LibraryItem;
import app.music.model.PlaylistModel;

import java.util.List;

public final class LibraryPlaylistAdapter extends BaseMultiItemQuickAdapter<LibraryItem, BaseViewHolder> {
	@Override
	public void convert(BaseViewHolder holder, LibraryItem item) {
		// only playlist rows (type 2) are bound here
		if(item.type == 2) {
			PlaylistModel playlist = (PlaylistModel)item.value;
			if(playlist != null) {
				ImageView ivArtwork = holder.getView(R.id.ivArtwork);
				// Glide first shows a half-size thumbnail, with the default playlist square as
				// placeholder, and caches both original and transformed images on disk.
				Glide.with(ivArtwork).load(playlist.avatar).thumbnail(0.5F).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_playlist_square_default).into(ivArtwork);
				Context context = this.getContext();
				// Counts 0 and 1 take the n_track string, while 2 and above take n_tracks; a count
				// of 12 goes through n_tracks.
				String subTitle = playlist.trackCount < 2L ? context.getString(R.string.n_track, new Object[]{playlist.trackCount}) : context.getString(R.string.n_tracks, new Object[]{playlist.trackCount});
				holder.setText(R.id.tvTrackCount, subTitle).setText(R.id.tvTitle, playlist.title);
			}
		}

	}

	/**
	 * Type 1 maps to the button layout and type 2 to the playlist layout; an item's type decides
	 * which one it gets.
	 */
	public LibraryPlaylistAdapter(List data) {
		super(data);
		this.addItemType(1, R.layout.layout_library_button_item);
		this.addItemType(2, R.layout.layout_library_playlist_item);
	}
}
