package f.adapter

import androidx.customview.CategoryView
import app.model.CategoryEntry
import app.model.CategoryModel
import b.a.a.a.a.b_2
import com.animemusic.nightcoremusic.animemusicapp.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CategoryAdapter(data: List<CategoryEntry>) :
        b_2<CategoryEntry, BaseViewHolder>(data as MutableList<CategoryEntry>) {

    init {
        G(CategoryEntry.CATEGORY_FOR_YOU_TOP,
                R.layout.layout_category_for_you_top_item)
        G(CategoryEntry.CATEGORY_FOR_YOU_BOTTOM,
                R.layout.layout_category_for_you_bottom_item)
        G(CategoryEntry.CATEGORY_FEATURE, R.layout.layout_category_feature_item)
        G(CategoryEntry.CATEGORY_ANIME, R.layout.layout_category_anime_item)
        G(CategoryEntry.CATEGORY_CHART, R.layout.layout_category_chart_item)
        G(CategoryEntry.CATEGORY_FOOTER,
                R.layout.layout_category_footer_item)
    }

    /**
     * Every item type shares this binding. Each registered layout must hold a CategoryView with id
     * catView, and every entry's model must be a CategoryModel, or the cast throws.
     */
    override fun t(holder: BaseViewHolder, item: CategoryEntry) {
        (holder.getView<CategoryView>(R.id.catView)).updateData(item.model as CategoryModel)
    }
}
