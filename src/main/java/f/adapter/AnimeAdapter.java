/*
 * Binds CategoryItem rows into the anime item layout, showing a drawable artwork and a title.
 */
package f.adapter;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.model.CategoryItem;

import java.util.List;

public final class AnimeAdapter extends BaseQuickAdapter {
	@Override
	public void convert(BaseViewHolder holder, Object objItem) {
		CategoryItem categoryItem = (CategoryItem)objItem;
		// The artwork field is treated as a drawable resource name and resolved in the app's own
		// package; getIdentifier returns 0 when no drawable has that name.
		holder.setImageResource(R.id.ivArtwork, this.getContext().getResources().getIdentifier(categoryItem.artwork, "drawable", this.getContext().getPackageName())).setText(R.id.tvTitle, categoryItem.title);
	}

	public AnimeAdapter(List<CategoryItem> animeList) {
		super(R.layout.layout_anime_view_item, animeList);
	}
}
