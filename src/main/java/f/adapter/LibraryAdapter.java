package f.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.common.LibraryItem;
import app.music.model.PlaylistModel;

import java.util.List;

public final class LibraryAdapter extends b.a.a.a.a.b_2 {
	@Override
	public void t(BaseViewHolder holder, Object objItem) {
		LibraryItem item = (LibraryItem)objItem;
		// only playlist rows (type 2) are bound here
		if(item.type == 2) {
			PlaylistModel playlist = (PlaylistModel)item.data;
			// Missing playlist data leaves the row with its layout defaults.
			if(playlist != null) {
				ImageView ivArtwork = (ImageView)holder.getView(R.id.ivArtwork);
				((b.d.a.h_2)((b.d.a.h_2)((b.d.a.h_2)b.d.a.b_2.e(ivArtwork).k(playlist.avatar).C(0.5F).e()).d(b.d.a.m.u.k.a_4)).i(R.drawable.ic_playlist_square_default)).z(ivArtwork);
				long pTrack = playlist.trackCount;
				Context context = this.v();
				// Counts below 2 use n_track: 0 and 1 get n_track, and 2 gets n_tracks.
				String subTitle = pTrack < 2L ? context.getString(R.string.n_track, new Object[]{playlist.trackCount}) : context.getString(R.string.n_tracks, new Object[]{playlist.trackCount});
				holder.setText(R.id.tvTrackCount, subTitle).setText(R.id.tvTitle, playlist.title);
			}
		}

	}

	/**
	 * A raw list; each element is cast to LibraryItem when it is bound.
	 */
	public LibraryAdapter(List data) {
		super(data);
		this.G(1, R.layout.layout_library_button_item);
		this.G(2, R.layout.layout_add_to_playlist_item);
	}
}
