package app.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Carousel pages shrink as they leave the centre: full size in the middle, 85% one page away. */
object ScaleTransformer : ViewPager2.PageTransformer {
    private const val MIN_SCALE = 0.85f

    override fun transformPage(page: View, position: Float) {
        // Position is clamped to one page away, so pages further out stay at 0.85. For example,
        // position 0.5 gives 0.85 + 0.15 × 0.5 = 0.925.
        val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position).coerceAtMost(1f))
        page.scaleY = scale
    }
}
