package f.adapter;

import android.widget.ImageView;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.music.model.TrackModel;
import app.util.CountFormatter;

import java.util.List;

public final class TrackAdapter extends b.a.a.a.a.c implements b.a.a.a.a.a.c {
	@Override
	public void t(BaseViewHolder holder, Object objItem) {
		// Each list element must be a TrackModel; any other type fails the cast.
		TrackModel trackModel = (TrackModel)objItem;
		ImageView ivAvatar = (ImageView)holder.getView(R.id.ivAvatar);
		((b.d.a.h_2)((b.d.a.h_2)((b.d.a.h_2)b.d.a.b_2.e(ivAvatar).k(trackModel.avatar).a((new b.d.a.q.f_2()).h(224, 224)).e()).d(b.d.a.m.u.k.a_4)).i(R.drawable.ic_track_square_default)).z(ivAvatar);
		// The subtitle shows the view count formatted by CountFormatter, not the raw number.
		holder.setText(R.id.tvTitle, trackModel.title).setText(R.id.tvSubtitle, CountFormatter.format(trackModel.viewCount));

	}

	public TrackAdapter(List<TrackModel> trackList) {
		super(R.layout.layout_category_detail_item, trackList);
	}
}
