/*
 * Renders one category as a large cover card built from its first item, above a two-column grid of
 * the remaining items. init inflates the layout, routes taps on each grid cell's cvArtwork to
 * FeatureListener and installs the grid adapter. updateData fills the header and cover, then
 * refills the grid list in place.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import f.adapter.FeatureAdapter
import ui.spacing.GridSpacingDecoration
import app.model.CategoryItem
import app.model.CategoryModel
import app.ui.CardClickListener
import app.ui.FeatureListener
import app.binding.CardListBinding
import com.animemusic.nightcoremusic.animemusicapp.R

/**
 * 显示封面大图，下面一行两列图的列表
 */
@Suppress("NAME_SHADOWING")
class FeatureView(context: Context, attrs: AttributeSet?) : CategoryView(context,attrs,0) {

    lateinit var categoryModel: CategoryModel
    val items: ArrayList<CategoryItem> = arrayListOf()
    var adapter = FeatureAdapter(items)
    companion object{
        const val viewType = 0
    }

    lateinit var binding: CardListBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_feature_view, this, false)
        addView(view)
        binding = CardListBinding.bind(view)
        adapter.addChildClickViewIds(R.id.cvArtwork)
        adapter.setOnItemChildClickListener(FeatureListener(this))
        binding.list.apply {
           // The span count of 2 puts grid items two per row.
           layoutManager = GridLayoutManager(context,2)
            addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_8dp)))
            setHasFixedSize(true)
            adapter = this@FeatureView.adapter;
        }
    }

    override fun updateData(catModel: CategoryModel) {
        categoryModel = catModel;
        binding.subtitle.text = catModel.title
        // Indexing position 0 needs at least one item; a null first entry leaves the cover and its
        // click handler untouched.
        catModel.items[0]?.let { it ->
            //封面图
            binding.title.text = it.title
            // The artwork string is looked up as a drawable name in the app package; Android
            // returns 0 when no such name exists.
            val id = context.resources.getIdentifier(
                it.artwork,
                "drawable",
                context?.packageName
            )
            binding.cover.setImageResource(id)
            binding.card.setOnClickListener(CardClickListener(this,it))
        }
        items.clear()
        // Starts at 1 so the cover item is not repeated: five items give one cover and four grid
        // cells in two rows.
        for (i in 1 until  catModel.items.size){
            items.add(catModel.items[i])
        }
        adapter.notifyDataSetChanged()
    }


}
