package f.adapter

import app.model.SettingEntry
import app.model.SettingItemModel
import b.a.a.a.a.a.c
import b.a.a.a.a.b_2
import com.animemusic.nightcoremusic.animemusicapp.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SettingAdapter(data: List<SettingEntry>) :
        b_2<SettingEntry, BaseViewHolder>(data as MutableList<SettingEntry>), c {

    init {
        G(2, R.layout.layout_setting_item_item)
    }

    override fun t(holder: BaseViewHolder, item: SettingEntry) {
        // Only type 2 entries are bound. For them, content must be a SettingItemModel or the cast
        // throws.
        if (item.itemType == 2) {
            val model = item.content as SettingItemModel

            holder.setImageResource(R.id.ivIcon, model.iconRes)
                    .setText(R.id.tvTitle, model.title)
        }
    }
}
