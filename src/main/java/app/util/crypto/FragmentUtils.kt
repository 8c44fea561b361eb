package app.util.crypto

import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The app's screens open as dialog fragments over the main pages; these helpers close and load them. */
@Keep
object FragmentUtils {
    // Runs the manager's pending transactions, so the pages added for the given reason exist at once.
    @JvmStatic
    fun loadFragment(fragmentManager: FragmentManager, reason: Int) {
        // executePendingTransactions throws once state is saved, so it is skipped then.
        if (!fragmentManager.isStateSaved) fragmentManager.executePendingTransactions()
    }

    // Closes the screens over the pages (at most count of them), so the player view under them shows.
    @JvmStatic
    fun updateFragments(fragmentManager: FragmentManager, count: Int) {
        popBackStack(fragmentManager, count)
    }

    // Closes the newest count screens.
    @JvmStatic
    fun popBackStack(fragmentManager: FragmentManager, count: Int) {
        // The order of fragmentManager.fragments decides which are newest. count must not be
        // negative, since takeLast throws on that. dismissAllowingStateLoss still works after
        // state is saved.
        fragmentManager.fragments.filterIsInstance<DialogFragment>().takeLast(count)
            .forEach { it.dismissAllowingStateLoss() }
    }
}
