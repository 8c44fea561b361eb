package androidx.customview

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.CategoryItem
import app.model.CategoryModel
import app.ui2.CategoryPlaylistFragment
import app.ui2.PlaylistDetailFragment

@Keep
abstract class CategoryView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun gotoPlaylist(categoryModel: CategoryModel) {
        val args = Bundle()
        args.putParcelable("EXTRAS_CATEGORY_MODEL", categoryModel)

        val fragment = CategoryPlaylistFragment()
        fragment.arguments = args

        fragment.show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }

    fun gotoPlaylistDetail(categoryItemModel: CategoryItem) {
        val args = Bundle()
        args.putParcelable("EXTRAS_PLAYLIST_MODEL", categoryItemModel)

        val fragment = PlaylistDetailFragment()
        fragment.arguments = args

        fragment.show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }

    abstract fun updateData(categoryModel: CategoryModel)
}
