package app.menu

import android.content.Context
import android.view.View
import com.animemusic.nightcoremusic.animemusicapp.R

/** The popup of a track or playlist row: share, add to playlist and delete, less the hidden items. */
class PopupMenu(val context: Context, val anchor: View) {
    private val hiddenItems = HashSet<Int>()

    fun hideItem(itemId: Int) {
        hiddenItems.add(itemId)
    }

    // Shows the menu; a chosen item runs the matching action, and closing the menu calls cancel.
    fun show(actions: ShareActions) {
        val popup = android.widget.PopupMenu(context, anchor)
        popup.inflate(R.menu.menu_popup)
        // Hidden ids the menu lacks are skipped, because findItem returns null.
        for (itemId in hiddenItems) popup.menu.findItem(itemId)?.isVisible = false
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.miShare -> actions.share()
                R.id.miAddTo -> actions.addToPlaylist()
                R.id.miDelete -> actions.delete()
            }
            // Returning true marks every click as handled, including ids with no action.
            true
        }
        // Dismissal also follows a chosen item, so cancel runs after every action.
        popup.setOnDismissListener { actions.cancel() }
        popup.show()
    }
}
