/*
 * Builds the home screen by inflating its layout, checking that the pager, bottom navigation and
 * player view exist, and wrapping them in a binding. Bottom navigation and a pager with swiping
 * turned off are wired both ways: tapping a menu entry moves the pager, and each page change
 * updates which menu item is checked, with selectedMenuItem holding that shared state. If the
 * music service is already playing, the player view is filled with the current item and the
 * upcoming queue. A broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * repaints the window background as a vertical gradient.
 */
package androidx.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media.player.model.MediaItemModel
import androidx.media.player.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import f.adapter.HomePagerAdapter
import app.player.PlayerActivity
import app.ui2.RateDialogFragment
import app.media.service.MusicServiceHolder
import app.util.crypto.FragmentUtils
import com.animemusic.nightcoremusic.animemusicapp.R
import app.binding.MainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : PlayerActivity() {
    /**
     * Assigned only after all three required views are found, so reading it before onCreate
     * reaches that point throws, as lateinit properties do.
     */
    lateinit var binding: MainBinding

    /**
     * Holds the menu item the page callback last checked; while it is null, the callback unchecks
     * item 0 instead.
     */
    var selectedMenuItem: MenuItem? = null

    lateinit var mainAdapter: HomePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent so that the view returned is the layout's own root, which is
        // later cast to ConstraintLayout.
        val viewRoot = layoutInflater.inflate(R.layout.activity_main, null, false)
        // ID of the view being looked up, reported if it is missing
        var missingViewId = R.id.appViewPager
        // Each nested lookup stores its id in missingViewId before searching, so a failed lookup
        // leaves the right id for the error below; for example, if the pager is found but the
        // bottom navigation is not, the message names bottomNavigationView.
        viewRoot.findViewById<ViewPager2>(missingViewId)?.let { pager ->
            missingViewId = R.id.bottomNavigationView
            viewRoot.findViewById<BottomNavigationView>(missingViewId)?.let { bottomNav ->
                missingViewId = R.id.playerView
                viewRoot.findViewById<PlayerView>(missingViewId)?.let { playerView ->
                    binding = MainBinding(viewRoot as ConstraintLayout, pager, bottomNav, playerView)

                    setContentView(binding.root)

                    //Adapter
                    mainAdapter = HomePagerAdapter(this)

                    // Sets the playerView inherited from PlayerActivity; state is restored only
                    // when the service reports it is playing and the view is not yet shown.
                    this@MainActivity.playerView = binding.player.apply {
                        if (MusicServiceHolder.getInstance()?.isPlaying() == true) {
                            if (!isShown) {
                                playerListener.onViewStateChanged(0, 1)
                                // The holder is fetched again for each step, and a null holder or
                                // service makes that step be skipped without error.
                                MusicServiceHolder.getInstance()?.let { holder ->
                                    val currentItem: MediaItemModel? =
                                        holder.service?.let { it.playerControl.queue.currentItem }
                                    currentItem?.let { item ->
                                        this.updateMetadata(item)
                                    }
                                }

                                MusicServiceHolder.getInstance()?.let { holder ->
                                    val service = holder.service
                                    // When there is no service, an empty list is passed rather
                                    // than the call being skipped.
                                    this.updateQueue(
                                        if (service == null) ArrayList() else service.queueManager.upcomingItems
                                    )
                                }
                            }
                        }
                    }

                    // The listener is a property initialized when the object is built, so it
                    // already exists by the time onCreate runs.
                    binding.bottomNav.setOnNavigationItemSelectedListener(
                        onNavigationItemSelectedListener
                    )

                    binding.pager.apply {
                        // Pages change only through the bottom navigation, never by swiping.
                        this.isUserInputEnabled = false
                        // Keeps up to five pages on each side alive, so switching between tabs
                        // does not rebuild their fragments.
                        this.offscreenPageLimit = 5
                        this.adapter = mainAdapter
                        this.registerOnPageChangeCallback(object :
                            ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                // Unchecks the previous item, or item 0 on the first call, then
                                // checks the item at position; moving from page 0 to page 2
                                // unchecks item 0, checks item 2 and stores it. The position must
                                // be a valid menu index, or getItem throws.
                                selectedMenuItem?.let {
                                    it.isChecked = false
                                } ?: kotlin.run {
                                    binding.bottomNav.menu.getItem(0).isChecked = false
                                }
                                binding.bottomNav.menu.getItem(position).isChecked = true
                                selectedMenuItem = binding.bottomNav.menu.getItem(position)
                            }
                        })
                    }
                    FragmentUtils.loadFragment(
                        supportFragmentManager, 1
                    )
                    // The receiver is registered only on the path where every view was found, and
                    // it accepts only this custom action.
                    val changeBackgroundFilter = IntentFilter()
                    changeBackgroundFilter.addAction("NOTIFY_CHANGE_BACKGROUND")
                    registerReceiver(backgroundColorReceiver, changeBackgroundFilter)
                    // Offers the rate dialog when it is due (RateDialogFragment.showIfDue).
                    RateDialogFragment.showIfDue(this)
                    // Returning here skips the exception below, which runs only if a lookup
                    // failed.
                    return
                }
            }
        }
        // getResourceName gives the fully qualified resource name of the missing id.
        val name = viewRoot.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $name")
    }

    val onNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener {
            binding.pager.apply {
                when (it.itemId) {
                    R.id.menu_trend -> {
                        setCurrentItem(0, true)
                    }
                    R.id.menu_album -> {
                        setCurrentItem(1, true)
                    }
                    R.id.menu_artist -> {
                        setCurrentItem(2, true)
                    }
                    R.id.menu_favorite -> {
                        setCurrentItem(3, true)
                    }
                    R.id.menu_genre -> {
                        setCurrentItem(4, true)
                    }
                }
            }
            true
        }

    override fun onDestroy() {
        // Undoes the registration made in onCreate.
        unregisterReceiver(backgroundColorReceiver)
        super.onDestroy()
    }

    val backgroundColorReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                intent.action?.let { action ->
                    when (action) {
                        "NOTIFY_CHANGE_BACKGROUND" -> {
                            // Both extras default to transparent, so an intent that carries only
                            // EXTRAS_COLOR_FROM gives a gradient fading from that color at the top
                            // to transparent at the bottom.
                            val colorFrom =
                                intent.getIntExtra("EXTRAS_COLOR_FROM", Color.TRANSPARENT)
                            val colorTo =
                                intent.getIntExtra("EXTRAS_COLOR_TO", Color.TRANSPARENT)

                            this@MainActivity.apply {
                                val background =
                                    GradientDrawable(
                                        GradientDrawable.Orientation.TOP_BOTTOM,
                                        intArrayOf(colorFrom, colorTo)
                                    ).apply {
                                        cornerRadius = 0f
                                    }
                                window.apply {
                                    // This flag lets the window draw behind the system bars, so
                                    // the gradient also shows there.
                                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                                    setBackgroundDrawable(background)
                                }
                            }
                        }
                    }
                }
            }
        }

    companion object {
        const val defaultPosition = 0
    }
}
