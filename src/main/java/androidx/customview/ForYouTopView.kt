/*
 * Shows a category as a swipeable carousel of item pages with a title and a synced tab strip. init
 * sets up the ViewPager2 with spacing and scaling effects and routes cvArtwork taps to
 * ForYouTopListener. updateData sets the title and refills the adapter's list, then rebuilds the
 * tab link so the tabs match the new items.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import f.adapter.ForYouTopAdapter
import app.model.CategoryItem
import app.model.CategoryModel
import app.ui.ForYouTopListener
import app.ui.ScaleTransformer
import app.ui.TabConfigStrategy
import app.binding.TabPagerBinding
import com.animemusic.nightcoremusic.animemusicapp.R
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 为你精选
 */
@Suppress("NAME_SHADOWING")
class ForYouTopView(context: Context, attrs: AttributeSet?) : CategoryView(context,attrs,0) {

    lateinit var categoryModel: CategoryModel
    val items: ArrayList<CategoryItem> = arrayListOf()
    var adapter = ForYouTopAdapter(items)
    companion object{
        const val viewType = 0
    }

    lateinit var binding: TabPagerBinding
    private var mediator: TabLayoutMediator? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_for_you_top_view, this, false)
        addView(view)
        binding =  TabPagerBinding.bind(view)
        adapter.addChildClickViewIds(R.id.cvArtwork)
        adapter.setOnItemChildClickListener(ForYouTopListener(this))
        binding.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps two pages on each side of the current one laid out, so neighbouring pages are
            // ready while the transformers move and scale them.
            offscreenPageLimit = 2
            val compositePageTransformer = CompositePageTransformer()
            // The composite runs the margin and scale transformers in the order they are added;
            // the margin value is in pixels.
            compositePageTransformer.addTransformer(MarginPageTransformer(30))
            compositePageTransformer.addTransformer(ScaleTransformer)
            setPageTransformer(compositePageTransformer)
            adapter = this@ForYouTopView.adapter;
        }
    }

    override fun updateData(catModel: CategoryModel) {
        categoryModel = catModel;
        binding.title.text = catModel.title
        items.clear()
        items.addAll(categoryModel.items)
        adapter.notifyDataSetChanged()

        // The previous mediator is detached first, so one mediator at a time binds the tabs to the
        // pager.
        mediator?.detach()
        // Created after notifyDataSetChanged, so attach builds the tabs from the refilled item
        // count.
        mediator = TabLayoutMediator(binding.tabs, binding.pager, TabConfigStrategy).apply { attach() }
        // Moves the tab indicator to the pager's current page with no offset and marks that tab as
        // selected.
        binding.tabs.setScrollPosition(binding.pager.currentItem,0f,true)
    }



}
