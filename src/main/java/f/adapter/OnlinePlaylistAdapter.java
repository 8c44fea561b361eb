package f.adapter;

import android.widget.ImageView;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.common.CategoryItem;

import java.util.List;

public final class OnlinePlaylistAdapter extends b.a.a.a.a.c {
	@Override
	public void t(BaseViewHolder holder, Object objItem) {
		// Each element must be a CategoryItem; any other type fails the cast.
		CategoryItem categoryItem = (CategoryItem)objItem;
		ImageView ivAvatar = (ImageView)holder.getView(R.id.ivAvatar);
		((b.d.a.h_2)((b.d.a.h_2)((b.d.a.h_2)b.d.a.b_2.e(ivAvatar).k(categoryItem.artwork).a((new b.d.a.q.f_2()).h(224, 224)).e()).d(b.d.a.m.u.k.a_4)).i(R.drawable.ic_playlist_square_default)).z(ivAvatar);
		// The subtitle comes straight from categoryItem.subtitle, unlike track rows, which format
		// a view count.
		holder.setText(R.id.tvTitle, categoryItem.title).setText(R.id.tvSubtitle, categoryItem.subtitle);

	}

	public OnlinePlaylistAdapter(List<CategoryItem> categoryList) {
		super(R.layout.layout_online_playlist_item, categoryList);
	}
}
