/*
 * Lists TrackModel rows of a local playlist, showing each track's avatar, title and view count
 * formatted by CountFormatter.
 */
package f.adapter;

import android.widget.ImageView;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.music.model.TrackModel;
import app.util.CountFormatter;

import java.util.List;

public final class LocalPlaylistAdapter extends BaseQuickAdapter<TrackModel, BaseViewHolder> {
	@Override
	public void convert(BaseViewHolder holder, TrackModel trackModel) {
		ImageView ivArtwork = holder.getView(R.id.ivArtwork);
		// The half-size thumbnail appears first and the default track square shows until loading
		// finishes; disk caching keeps both original and transformed images.
		Glide.with(ivArtwork).load(trackModel.avatar).thumbnail(0.5F).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_track_square_default).into(ivArtwork);
		// The subtitle is the view count as formatted by CountFormatter rather than the raw
		// number.
		holder.setText(R.id.tvSubtitle, CountFormatter.format(trackModel.viewCount)).setText(R.id.tvTitle, trackModel.title);
	}

	public LocalPlaylistAdapter(List<TrackModel> data) {
		super(R.layout.layout_library_local_playlist_item, data);
	}
}
