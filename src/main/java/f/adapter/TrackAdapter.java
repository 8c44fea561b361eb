/*
 * Binds TrackModel rows into category detail rows, with a fixed-size avatar, the title and the
 * view count formatted by CountFormatter.
 */
package f.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.music.model.TrackModel;
import app.util.CountFormatter;

import java.util.List;

/**
 * Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more support to
 * this adapter, so further pages of tracks can be appended.
 */
public final class TrackAdapter extends BaseQuickAdapter implements LoadMoreModule {
	@Override
	public void convert(BaseViewHolder holder, Object objItem) {
		TrackModel trackModel = (TrackModel)objItem;
		ImageView ivAvatar = holder.getView(R.id.ivAvatar);
		// Decodes the avatar at 224 by 224 pixels and center-crops it, showing the default track
		// square meanwhile.
		Glide.with(ivAvatar).load(trackModel.avatar).apply((new RequestOptions()).override(224, 224)).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_track_square_default).into(ivAvatar);
		holder.setText(R.id.tvTitle, trackModel.title).setText(R.id.tvSubtitle, CountFormatter.format(trackModel.viewCount));

	}

	public TrackAdapter(List<TrackModel> trackList) {
		super(R.layout.layout_category_detail_item, trackList);
	}
}
