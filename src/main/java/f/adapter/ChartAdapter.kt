/*
 * Shows chart rows with artwork, rank, title and playback count, plus a load-more row type. Chart
 * rows load artwork through Glide, and the rank label appears only for enabled charts. Because
 * rows are recycled, each branch rewrites the avatar card's margins, so a row does not keep the
 * layout of the chart it showed before.
 */
package f.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.ChartEntry
import app.model.ChartModel
import app.util.CountFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.animemusic.nightcoremusic.animemusicapp.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChartAdapter(data: List<ChartEntry>) :
        BaseMultiItemQuickAdapter<ChartEntry, BaseViewHolder>(data as MutableList<ChartEntry>), LoadMoreModule {

    init {
        // Type 1 is a chart row; type 2 is the load-more row, which convert leaves untouched.
        addItemType(1, R.layout.layout_chart_view_item)
        addItemType(2, R.layout.layout_chart_view_load_more)
    }

    override fun convert(holder: BaseViewHolder, item: ChartEntry) {
        if (item.itemType == 1) {
            val chart = item.content as ChartModel
            // The artwork is resized to 224 by 224 pixels and center-cropped, with both the source
            // and the resized image kept in Glide's disk cache; the placeholder shows until
            // loading finishes.
            Glide.with(holder.getView<ImageView>(R.id.ivAvatar))
                    .load(chart.artworkUrl)
                    .apply(RequestOptions()
                            .override(224, 224)
                    )
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_track_square_default)
                    .into(holder.getView<ImageView>(R.id.ivAvatar))

            // The rank label is hidden when the chart is disabled and shown again when it is
            // enabled.
            holder.setGone(R.id.tvRank, !chart.enabled)

            if (chart.enabled) {
                // The rank is zero-padded to two digits, so rank 7 shows as "07" and rank 12 stays
                // "12".
                val todayRank = String.format("%02d", chart.todayRank.toInt())
                holder.setText(R.id.tvRank, todayRank)
                // Ranks 1 to 3 get their own colours; any other value, including 0, uses the
                // primary text colour.
                when (chart.todayRank.toInt()) {
                    1 -> holder.setTextColorRes(R.id.tvRank, R.color.colorRank01)
                    2 -> holder.setTextColorRes(R.id.tvRank, R.color.colorRank02)
                    3 -> holder.setTextColorRes(R.id.tvRank, R.color.colorRank03)
                    else -> holder.setTextColorRes(R.id.tvRank, R.color.textColorPrimary)
                }
                // A row recycled from a disabled chart drops the start margin that branch gave the
                // avatar card.
                val card = holder.getView<CardView>(R.id.cvAvatar)
                card.layoutParams = (card.layoutParams as ConstraintLayout.LayoutParams)
                        .apply { leftMargin = 0 }

            } else {
                // Without a rank, the avatar card gets a start margin and keeps the avatar's other margins
                val card = holder.getView<CardView>(R.id.cvAvatar)
                val params = card.layoutParams as ConstraintLayout.LayoutParams
                // space_16dp is converted to whole pixels for the start margin.
                val marginStart = context.resources
                        .getDimensionPixelOffset(R.dimen.space_16dp)
                // The top, right and bottom margins are copied from ivAvatar's params, not the
                // card's, and fall back to 0 when those params carry no margins.
                params.setMargins(
                        marginStart,
                        holder.getView<ImageView>(R.id.ivAvatar).layoutParams.let {
                            it as? ViewGroup.MarginLayoutParams
                        }?.topMargin ?: 0,
                        holder.getView<ImageView>(R.id.ivAvatar).layoutParams.let {
                            it as? ViewGroup.MarginLayoutParams
                        }?.rightMargin ?: 0,
                        holder.getView<ImageView>(R.id.ivAvatar).layoutParams.let {
                            it as? ViewGroup.MarginLayoutParams
                        }?.bottomMargin ?: 0
                )
                // Reassigning layoutParams makes the card lay itself out again with the new
                // margins.
                card.layoutParams = params
            }

            // The subtitle shows playbackCount as rendered by CountFormatter.
            holder.setText(R.id.tvTitle, chart.title)
                    .setText(R.id.tvSubtitle, CountFormatter.format(chart.playbackCount))
        }
    }
}
