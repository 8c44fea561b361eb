/*
 * Binds TrackModel rows into radio item tiles, loading each avatar at a fixed size and showing
 * title and formatted view count.
 */
package f.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.music.model.TrackModel;
import app.util.CountFormatter;

import java.util.List;

public final class RadioAdapter extends BaseQuickAdapter {
	@Override
	public void convert(BaseViewHolder holder, Object objItem) {
		TrackModel trackModel = (TrackModel)objItem;
		ImageView ivArtwork = holder.getView(R.id.ivArtwork);
		// The avatar is decoded at 224 by 224 pixels and center-cropped; the default track square
		// shows until loading finishes or if it fails.
		Glide.with(ivArtwork).load(trackModel.avatar).apply((new RequestOptions()).override(224, 224)).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_track_square_default).into(ivArtwork);
		holder.setText(R.id.tvTitle, trackModel.title).setText(R.id.tvSubtitle, CountFormatter.format(trackModel.viewCount));
	}

	public RadioAdapter(List<TrackModel> animeList) {
		super(R.layout.layout_radio_item, animeList);
	}
}
