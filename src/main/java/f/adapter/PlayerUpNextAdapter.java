/*
 * Lists the TrackModel queue in the player's up-next view, showing each track's avatar, title and
 * view count formatted by CountFormatter.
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

public final class PlayerUpNextAdapter extends BaseQuickAdapter<TrackModel, BaseViewHolder> {
	@Override
	public void convert(BaseViewHolder holder, TrackModel trackModel) {
		ImageView ivArtwork = holder.getView(R.id.ivArtwork);
		// Loads a half-size thumbnail first, with the default track square as placeholder, caching
		// original and transformed images on disk.
		Glide.with(ivArtwork).load(trackModel.avatar).thumbnail(0.5F).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_track_square_default).into(ivArtwork);
		// The subtitle shows the view count through CountFormatter, not the raw number.
		holder.setText(R.id.tvTitle, trackModel.title).setText(R.id.tvSubtitle, CountFormatter.format(trackModel.viewCount));
	}

	public PlayerUpNextAdapter(List<TrackModel> data) {
		super(R.layout.layout_player_up_next_item, data);
	}
}
