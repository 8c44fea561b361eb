/*
 * A custom player view that shows the current track, playback progress, shuffle and repeat buttons
 * and an up-next queue in a bottom sheet. The init block inflates PlayerBinding, wires click,
 * seek, transition and sheet listeners, and attaches the queue adapter to the RecyclerView.
 * Playback events reach the view through playerListener, which updates visibility, the mini-player
 * transition, the seek bar, the metadata and the queue. currentViewState is shared by
 * playerListener, showMiniPlayer and onDisplayViewClicked, and it decides which transition runs
 * next. The cover bitmap loads asynchronously, and its palette then colours the background
 * gradient.
 */
package androidx.media.player.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media.player.model.MediaItemModel
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import f.adapter.PlayerUpNextAdapter
import ui.spacing.FirstLastSpacingDecoration
import app.music.model.TrackModel
import app.media.callback.PlayerCallback
import app.player.ui.listener.AddToPlaylistItemClick
import app.player.ui.listener.BottomSheetScrollCallback
import app.player.ui.listener.ExpandBottomSheetClickListener
import app.player.ui.listener.ExpandSheetClickListener
import app.player.ui.listener.MoreMenuClickListener
import app.player.ui.listener.PlayNextClickListener
import app.player.ui.listener.PlayPauseClickListener
import app.player.ui.listener.PlayerListenerClick
import app.player.ui.listener.ProgressSeekListener
import app.player.ui.listener.RepeatClickListener
import app.player.ui.listener.SheetStateChangeListener
import app.player.ui.listener.ShuffleClickListener
import app.player.ui.listener.SkipNextClickListener
import app.player.ui.listener.SkipPreviousClickListener
import app.media.service.MusicServiceHolder
import app.ui2.AddToPlaylistFragment
import com.animemusic.nightcoremusic.animemusicapp.R
import app.binding.PlayerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import kotlin.math.ceil

/**
 * Custom UI for playing music
 */
class PlayerView(context: Context, attributeSet: AttributeSet?) : PlayerMotionLayout(context, attributeSet) {

    companion object {
        /**
         * The starting value of currentViewState; a toState of the same value hides the view.
         */
        const val INITIAL_STATE = 0
    }

    /**
     * Current view state of the player, updated by [playerListener] and [showMiniPlayer]
     */
    var currentViewState = INITIAL_STATE

    /**
     * The first colour of the background gradient. It starts as colorAccent and is replaced only
     * when a loaded cover yields a dark vibrant swatch, so a cover without one keeps the previous
     * track's colour.
     */
    var dominantColor = 0
    /**
     * The second colour of the gradient, set to white in init and not changed anywhere in this
     * class.
     */
    var defaultColor = 0

    lateinit var binding: PlayerBinding

    /**
     * The rotation animation started on the cover in init.
     */
    lateinit var diskAnimation: Animation
    /**
     * The adapter is created and attached in init, so it is non-null afterwards; updateQueue
     * notifies it after every queue rebuild.
     */
    var queueAdapter: PlayerUpNextAdapter? = null

    /**
     * Built from binding.container in init. dispatchTouchEvent reads its state, so an outside tap
     * can collapse the sheet.
     */
    var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Set by updateMetadata only while MusicServiceHolder has an instance; otherwise it is null.
     */
    var currentTrack: TrackModel? = null

    /**
     * The same list object is given to the adapter in init, so updateQueue refills it in place
     * instead of assigning a new list.
     */
    val queue = ArrayList<TrackModel>()

    /**
     * A down event outside the coordinator's on-screen bounds collapses an expanded sheet. The
     * event is still passed on to super in every case, so the touch also reaches whatever lies
     * under it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                val outRect = Rect()
                binding.coordinator.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Player listener
     */
    val playerListener = object : PlayerCallback {
        override fun onViewStateChanged(fromState: Int, toState: Int) {
            // fromState 0 makes the view visible first; toState 0 below can still hide it again within
            // the same call.
            if (fromState == 0) {
                visibility = View.VISIBLE
            }
            when (toState) {
                0 -> {
                    visibility = View.GONE
                }
                1 -> {
                    // Moves the mini-player motion layout back to its start constraint set and
                    // records state 1.
                    binding.miniPlayer.transitionToStart()
                    currentViewState = 1
                }
                2 -> {
                    showMiniPlayer()
                }
                3 -> {
                    currentViewState = 3
                }
                4 -> {
                    // Coming from 1, the mini-player is first shown (which records 2), and then
                    // the state is overwritten with 4. From any other state only the value 4 is
                    // stored.
                    if (fromState == 1) {
                        showMiniPlayer()
                    }
                    currentViewState = 4
                }
            }
        }

        // totalTime is treated as milliseconds. For example, 125400 becomes ceil(125.4) = 126
        // seconds, which shows as "2:06" after the slash.
        override fun onProgress(position: Long, totalTime: Long) {
            if (totalTime > 0) {
                // The max and both labels are rewritten only when the duration differs from the
                // current max. Unchanged ticks update just the progress, and the start label stays
                // at zero.
                if (binding.seekBar.max.toLong() != totalTime) {
                    binding.seekBar.max = totalTime.toInt()

                    binding.timeStartText.text = DateUtils.formatElapsedTime(0)
                    binding.timeEndText.text = StringBuffer().append(" / ").append(
                            DateUtils.formatElapsedTime(ceil(totalTime.toFloat() / 1000).toLong())
                    ).toString()
                }

                binding.seekBar.progress = position.toInt()
            } else {
                // A duration of zero or less fills the bar (1 of 1) and shows the live label in
                // place of times.
                binding.seekBar.max = 1
                binding.seekBar.progress = 1

                binding.timeStartText.text = StringBuffer().append("\u25cf ")
                binding.timeEndText.text = StringBuffer().append(resources.getString(R.string.live))
            }
        }

        override fun onItemChanged(metadata: MediaItemModel) {
            updateMetadata(metadata)
        }

        override fun onDisplayViewClicked() {
            // When the display view is clicked while in state 1, the view is moved to state 2 by
            // reusing the view state handler, which shows the mini player.
            if (currentViewState == 1) {
                onViewStateChanged(1, 2)
            }
        }

        override fun onQueueChanged(queueList: ArrayList<MediaItemModel>) {
            updateQueue(queueList)
        }

        // States 0 and 2 show the pause icon, and only state 2 shows the progress indicator.
        // States 1, 3 and 4 show the play icon, and any other value changes nothing.
        override fun onStateChanged(playerState: Int) {
            when (playerState) {
                0 -> {
                    binding.playPauseButton.setImageResource(R.drawable.ic_pause)
                    showProgress(false)
                }
                1, 3 -> {
                    showPlayIcon()
                    showProgress(false)
                }
                2 -> {
                    binding.playPauseButton.setImageResource(R.drawable.ic_pause)
                    showProgress(true)
                }
                4 -> {
                    showPlayIcon()
                    showProgress(false)

                    // State 4 passes the current view state as fromState together with toState 0,
                    // so the view ends up hidden; when fromState is 0 it is briefly set visible
                    // first.
                    onViewStateChanged(currentViewState, 0)
                }
            }
        }
    }

    private fun showPlayIcon() {
        binding.playPauseButton.setImageResource(R.drawable.ic_play)
    }

    /**
     * Converts each MediaItemModel into a TrackModel field by field. An empty list clears the
     * queue shown in the adapter.
     */
    fun updateQueue(queueList: ArrayList<MediaItemModel>) {
        queue.clear()

        queueList.forEach {
            queue.add(TrackModel(it.trackId, it.title, it.artist, it.avatar, it.thumbnail, it.streamUrl, it.duration, it.viewCount))
        }

        queueAdapter?.notifyDataSetChanged()
    }

    /**
     * The title and artist are set at once, while the cover and gradient are applied later when
     * Glide delivers the bitmap.
     */
    fun updateMetadata(metadata: MediaItemModel) {
        binding.titleText.text = metadata.title
        binding.subtitleText.text = metadata.artist

        // The request is tied to this view's lifecycle through Glide.with(this), and a half-size
        // thumbnail loads first.
        Glide.with(this).asBitmap().load(metadata.thumbnail).thumbnail(0.5f).centerCrop().into(
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val palette = Palette.from(resource).generate()
                    val swatch = palette.getSwatchForTarget(Target.DARK_VIBRANT)
                    if (swatch != null) {
                        dominantColor = swatch.rgb
                    }
                    binding.cover.setImageBitmap(resource)

                    val gradient = GradientDrawable(GradientDrawable.Orientation.TL_BR,
                        intArrayOf(dominantColor, defaultColor))
                    gradient.cornerRadius = 0f
                    binding.playerBackground.background = gradient
                }

                // Nothing is held outside the ImageView, so there is nothing to release when the
                // load is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }
        )

        // With no service instance, the shuffle icon falls to off and the repeat icon below keeps
        // its previous image, because null matches no branch of the when.
        if (MusicServiceHolder.getInstance()?.isShuffleEnable == true) {
            binding.shuffleButton.setImageResource(R.drawable.ic_shuffle_on)
        } else {
            binding.shuffleButton.setImageResource(R.drawable.ic_shuffle_off)
        }

        when(MusicServiceHolder.getInstance()?.repeatMode) {
            0 -> {
                binding.repeatButton.setImageResource(R.drawable.ic_repeat_none)
            }
            1 -> {
                binding.repeatButton.setImageResource(R.drawable.ic_repeat_all)
            }
            2 -> {
                binding.repeatButton.setImageResource(R.drawable.ic_repeat_one)
            }
        }

        if (MusicServiceHolder.getInstance() != null) {
            currentTrack = TrackModel(metadata.trackId, metadata.title, metadata.artist, metadata.avatar, metadata.thumbnail, metadata.streamUrl, metadata.duration, metadata.viewCount)
        } else {
            currentTrack = null
        }
    }

    /**
     * Runs the mini-player transition to its end constraint set; currentViewState is set to 2 as
     * the transition starts.
     */
    fun showMiniPlayer() {
        binding.miniPlayer.transitionToEnd()
        currentViewState = 2
    }

    fun showProgress(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the surrounding
        // views do not shift.
        binding.progress.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The track is passed as a Parcelable argument under "EXTRAS_TRACK_MODEL". The view's context
     * must be an AppCompatActivity, or the cast throws.
     */
    fun showAddToPlaylist(trackModel: TrackModel?) {
        val bundle = Bundle()
        bundle.putParcelable("EXTRAS_TRACK_MODEL", trackModel)
        val addToPlaylistDialog = AddToPlaylistFragment()
        addToPlaylistDialog.arguments = bundle
        addToPlaylistDialog.show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }

    init {
        // The colours are resolved before inflation, so the gradient has valid values even if
        // metadata arrives early.
        dominantColor = ContextCompat.getColor(context, R.color.colorAccent)
        defaultColor = ContextCompat.getColor(context, R.color.white)

        // Inflates and attaches to this view. It must run before any binding access below and
        // before dispatchTouchEvent or playerListener touch the binding.
        binding = PlayerBinding.inflate(LayoutInflater.from(context), this, true)

        binding.root.setTransitionListener(SheetStateChangeListener(this))
        binding.minimizeButton.setOnClickListener(PlayerListenerClick(this))
        binding.moreButton.setOnClickListener(MoreMenuClickListener(context, this))

        diskAnimation = AnimationUtils.loadAnimation(context, R.anim.disk_rotate)
        binding.cover.startAnimation(diskAnimation)

        binding.seekBar.setOnSeekBarChangeListener(ProgressSeekListener(this))

        // The starting play/pause icon reflects the service's playing flag at construction.
        // Without a service instance it shows play.
        if (MusicServiceHolder.getInstance()?.isPlaying == true) {
            binding.playPauseButton.setImageResource(R.drawable.ic_pause)
        } else {
            binding.playPauseButton.setImageResource(R.drawable.ic_play)
        }

        showProgress(false)

        binding.shuffleButton.setOnClickListener(ShuffleClickListener(this))
        binding.previousButton.setOnClickListener(SkipPreviousClickListener.instance)
        binding.playPauseButton.setOnClickListener(PlayPauseClickListener.instance)
        binding.nextButton.setOnClickListener(SkipNextClickListener.instance)
        binding.repeatButton.setOnClickListener(RepeatClickListener(this))

        // The adapter wraps the still-empty queue. Taps on the ivAddTo child open the
        // add-to-playlist path, and whole-item taps go to PlayNextClickListener.
        queueAdapter = PlayerUpNextAdapter(queue)
        queueAdapter?.addChildClickViewIds(R.id.ivAddTo)
        queueAdapter?.setOnItemChildClickListener(AddToPlaylistItemClick(this))
        queueAdapter?.setOnItemClickListener(PlayNextClickListener(this))

        bottomSheetBehavior = BottomSheetBehavior.from(binding.container)

        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetScrollCallback(this))


        // A vertical list with spacing from space_16dp, applied through
        // FirstLastSpacingDecoration.
        binding.queue.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(FirstLastSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_16dp)))
            adapter = queueAdapter
        }

        binding.upNextIcon.setOnClickListener(ExpandSheetClickListener(this))
        binding.upNextText.setOnClickListener(ExpandBottomSheetClickListener(this))
    }
}
