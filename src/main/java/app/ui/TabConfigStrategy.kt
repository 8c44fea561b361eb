package app.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The carousel's tabs are page dots: no text, each named by its page number for accessibility. */
object TabConfigStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position is zero-based, so the first dot reads as "1".
        tab.contentDescription = (position + 1).toString()
    }
}
