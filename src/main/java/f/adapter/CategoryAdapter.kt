/*
 * Binds CategoryEntry rows to one of six layouts chosen by entry type and passes each row's model
 * to the CategoryView inside that layout.
 */
package f.adapter

import androidx.customview.CategoryView
import app.model.CategoryEntry
import app.model.CategoryModel
import com.animemusic.nightcoremusic.animemusicapp.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CategoryAdapter(data: List<CategoryEntry>) :
        BaseMultiItemQuickAdapter<CategoryEntry, BaseViewHolder>(data as MutableList<CategoryEntry>) {

    /**
     * Every layout registered here must contain a CategoryView with id catView, because convert
     * looks it up for every type without a check.
     */
    init {
        addItemType(CategoryEntry.CATEGORY_FOR_YOU_TOP,
                R.layout.layout_category_for_you_top_item)
        addItemType(CategoryEntry.CATEGORY_FOR_YOU_BOTTOM,
                R.layout.layout_category_for_you_bottom_item)
        addItemType(CategoryEntry.CATEGORY_FEATURE, R.layout.layout_category_feature_item)
        addItemType(CategoryEntry.CATEGORY_ANIME, R.layout.layout_category_anime_item)
        addItemType(CategoryEntry.CATEGORY_CHART, R.layout.layout_category_chart_item)
        addItemType(CategoryEntry.CATEGORY_FOOTER,
                R.layout.layout_category_footer_item)
    }

    /**
     * item.model is cast to CategoryModel unchecked, so an entry carrying any other model fails
     * with ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: CategoryEntry) {
        (holder.getView<CategoryView>(R.id.catView)).updateData(item.model as CategoryModel)
    }
}
