/*
 * Binds CategoryItem rows into online playlist tiles, loading artwork through Glide instead of as
 * a drawable name, with the title and subtitle beside it.
 */
package f.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.model.CategoryItem;

import java.util.List;

public final class OnlinePlaylistAdapter extends BaseQuickAdapter {
	@Override
	public void convert(BaseViewHolder holder, Object objItem) {
		CategoryItem categoryItem = (CategoryItem)objItem;
		ImageView ivAvatar = holder.getView(R.id.ivAvatar);
		// Here artwork is a Glide load source, decoded at 224 by 224 pixels, then center-cropped,
		// with the default playlist square shown until it arrives.
		Glide.with(ivAvatar).load(categoryItem.artwork).apply((new RequestOptions()).override(224, 224)).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_playlist_square_default).into(ivAvatar);
		holder.setText(R.id.tvTitle, categoryItem.title).setText(R.id.tvSubtitle, categoryItem.subtitle);

	}

	public OnlinePlaylistAdapter(List<CategoryItem> categoryList) {
		super(R.layout.layout_online_playlist_item, categoryList);
	}
}
