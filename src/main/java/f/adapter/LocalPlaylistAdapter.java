package f.adapter;

import android.widget.ImageView;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.music.model.TrackModel;
import app.util.CountFormatter;

import java.util.List;

public final class LocalPlaylistAdapter extends b.a.a.a.a.c {
	@Override
	public void t(BaseViewHolder holder, Object objItem) {
		// Each list element must be a TrackModel; any other type fails the cast.
		TrackModel trackModel = (TrackModel)objItem;
		ImageView ivArtwork = (ImageView)holder.getView(R.id.ivArtwork);
		((b.d.a.h_2)((b.d.a.h_2)((b.d.a.h_2)b.d.a.b_2.e(ivArtwork).k(trackModel.avatar).C(0.5F).e()).d(b.d.a.m.u.k.a_4)).i(R.drawable.ic_track_square_default)).z(ivArtwork);
		// The subtitle is the view count formatted by CountFormatter, not the raw number.
		holder.setText(R.id.tvSubtitle, CountFormatter.format(trackModel.viewCount)).setText(R.id.tvTitle, trackModel.title);
	}

	public LocalPlaylistAdapter(List<TrackModel> data) {
		super(R.layout.layout_library_local_playlist_item, data);
	}
}
