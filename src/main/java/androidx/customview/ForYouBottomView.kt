/*
 * Shows every item of a category in one horizontally scrolling row. init routes taps on each
 * cell's cvArtwork to ForYouBottomListener and sets a horizontal linear layout. updateData stores
 * the model, refills the list given to the adapter with all items, including the first, and
 * notifies the adapter.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import f.adapter.ForYouBottomAdapter
import app.model.CategoryItem
import app.model.CategoryModel
import app.ui.ForYouBottomListener
import app.binding.SimpleListBinding
import com.animemusic.nightcoremusic.animemusicapp.R

/**
 * 为你推荐 列表
 */
class ForYouBottomView(context: Context, attrs: AttributeSet?) : CategoryView(context,attrs,0) {

    lateinit var categoryModel: CategoryModel
    val items: ArrayList<CategoryItem> = arrayListOf()
    var adapter = ForYouBottomAdapter(items)
    companion object{
        const val viewType = 0
    }

    lateinit var binding: SimpleListBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_for_you_bottom_view, this, false)
        addView(view)
        binding = SimpleListBinding.bind(view)
        adapter.addChildClickViewIds(R.id.cvArtwork)
        adapter.setOnItemChildClickListener(ForYouBottomListener(this))
        binding.list.apply {
            // Horizontal and not reversed, so items run left to right in model order.
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            setHasFixedSize(true)
            adapter = this@ForYouBottomView.adapter;
        }
    }

    override fun updateData(catModel: CategoryModel) {
        categoryModel = catModel;
        items.clear()
        // Reads categoryModel, which is assigned just above, so the assignment must come first.
        items.addAll(categoryModel.items)
        adapter.notifyDataSetChanged()
    }


}
