/*
 * Binds CategoryItem rows into the top "for you" item layout, showing a drawable artwork and
 * title.
 */
package f.adapter;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.model.CategoryItem;

import java.util.List;

public final class ForYouTopAdapter extends BaseQuickAdapter {
	@Override
	public void convert(BaseViewHolder holder, Object objItem) {
		CategoryItem catItem = (CategoryItem)objItem;
		// Resolves artwork as a drawable name within the app package at bind time; an unknown name
		// resolves to resource id 0.
		holder.setImageResource(R.id.ivArtwork, this.getContext().getResources().getIdentifier(catItem.artwork, "drawable", this.getContext().getPackageName())).setText(R.id.tvTitle, catItem.title);
	}

	public ForYouTopAdapter(List<CategoryItem> forYouTopList) {
		super(R.layout.layout_for_you_top_view_item, forYouTopList);
	}
}
