/*
 * Inflates the footer layout and adds it as a child of this CategoryView; the footer's content
 * comes from that layout, so category data passed to updateData changes nothing on screen.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.CategoryModel
import com.animemusic.nightcoremusic.animemusicapp.R
import java.util.Objects

/**
 * Footer
 */
class FooterView(context: Context, attrs: AttributeSet?) : CategoryView(context,attrs,0) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_footer_view, this, false)
        addView(view)
        Objects.requireNonNull(view, "rootView")
        val root = view as ConstraintLayout
    }

    override fun updateData(categoryModel: CategoryModel) {

    }


}
