package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import f.adapter.AnimeAdapter
import app.binding.TitledListBinding
import app.model.CategoryItem
import app.model.CategoryModel
import app.chart.AnimeClickListener
import ui.spacing.GridSpacingDecoration
import com.animemusic.nightcoremusic.animemusicapp.R

class AnimeView(context: Context, attrs: AttributeSet?) : CategoryView(context, attrs) {

    private val items = ArrayList<CategoryItem>()
    private val adapter = AnimeAdapter(items)

    private val binding = TitledListBinding.inflate(LayoutInflater.from(context), this, true).apply {
        adapter.addChildClickViewIds(R.id.cvArtwork)
        adapter.setOnItemChildClickListener(AnimeClickListener(this@AnimeView))

        list.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        list.addItemDecoration(GridSpacingDecoration(list.resources.getDimensionPixelOffset(R.dimen.space_8dp)))
        list.setHasFixedSize(true)
        list.adapter = adapter
    }

    override fun updateData(categoryModel: CategoryModel) {
        binding.title.text = categoryModel.title

        items.clear()
        items.addAll(categoryModel.items)
        adapter.setList(items)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
