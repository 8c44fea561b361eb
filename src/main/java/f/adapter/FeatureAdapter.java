/*
 * Binds CategoryItem rows into the feature item layout, showing a drawable artwork and a title.
 */
package f.adapter;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.model.CategoryItem;

import java.util.List;

public final class FeatureAdapter extends BaseQuickAdapter {
	@Override
	public void convert(BaseViewHolder holder, Object objItem) {
		CategoryItem categoryItem = (CategoryItem)objItem;
		// Resolves artwork as a drawable name within the app package at bind time; an unknown name
		// resolves to resource id 0.
		holder.setImageResource(R.id.ivArtwork, this.getContext().getResources().getIdentifier(categoryItem.artwork, "drawable", this.getContext().getPackageName())).setText(R.id.tvTitle, categoryItem.title);
	}

	public FeatureAdapter(List<CategoryItem> featureList) {
		super(R.layout.layout_feature_view_item, featureList);
	}
}
