/*
 * Binds setting entries of type 2 to an icon-and-title layout. Type 2 is the only registered
 * layout, and convert ignores every other type.
 */
package f.adapter

import app.model.SettingEntry
import app.model.SettingItemModel
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.animemusic.nightcoremusic.animemusicapp.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SettingAdapter(data: List<SettingEntry>) :
        BaseMultiItemQuickAdapter<SettingEntry, BaseViewHolder>(data as MutableList<SettingEntry>), LoadMoreModule {

    init {
        addItemType(2, R.layout.layout_setting_item_item)
    }

    override fun convert(holder: BaseViewHolder, item: SettingEntry) {
        if (item.itemType == 2) {
            // content is cast to SettingItemModel unchecked, and iconRes must be a drawable
            // resource id.
            val model = item.content as SettingItemModel

            holder.setImageResource(R.id.ivIcon, model.iconRes)
                    .setText(R.id.tvTitle, model.title)
        }
    }
}
