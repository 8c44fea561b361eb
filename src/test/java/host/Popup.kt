package host

import org.robolectric.shadows.ShadowPopupMenu

/** The ids of the items that the latest shown popup menu offers, in menu order. */
fun latestPopupItems(): List<Int> {
    val menu = ShadowPopupMenu.getLatestPopupMenu().menu
    // Hidden items are left out.
    return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }
}
