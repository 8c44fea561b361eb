/*
 * Shows a locally stored playlist in a dialog: artwork, title, track count and its tracks in a
 * vertical list. onCreate reads the PlaylistModel from the arguments, starts loadPlaylistTracks
 * and hooks the adapter's row and "more" clicks to listeners that get this fragment. onCreateView
 * binds nine required views. onViewCreated loads the artwork with Glide and fills the header. It
 * also wires the back, repeat, shuffle and play buttons to listeners that also get this fragment.
 * trackList and trackListInPlaylist are public so those listeners and loadPlaylistTracks can reach
 * them.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import f.adapter.TrackAdapter
import app.binding.LocalPlaylistBinding
import ui.spacing.FirstLastSpacingDecoration
import app.music.model.PlaylistModel
import app.music.model.TrackModel
import app.ui.dialog.MusicDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.animemusic.nightcoremusic.animemusicapp.R
import kotlinx.coroutines.launch

class PlaylistFragment : MusicDialogFragment() {
		lateinit var binding: LocalPlaylistBinding
		var playlistModel: PlaylistModel? = null

		@JvmField var trackList = ArrayList<TrackModel>()
		var trackListInPlaylist = ArrayList<TrackModel>()
		/**
		 * The adapter is created from trackListInPlaylist when the fragment object is built,
		 * before onCreate runs.
		 */
		val trackAdapter: TrackAdapter = TrackAdapter(trackListInPlaylist)

		override fun onCreate(savedInstanceState: Bundle?) {
				super.onCreate(savedInstanceState)

				playlistModel = arguments?.getParcelable<PlaylistModel>("EXTRAS_PLAYLIST_MODEL")
				// goBack only asks for the dialog to close; the rest of onCreate still runs.
				if (playlistModel == null) {
						goBack()
				}

				// lifecycleScope belongs to the fragment, so this load is cancelled if the
				// fragment is destroyed first.
				lifecycleScope.launch {
						loadPlaylistTracks(this@PlaylistFragment)
				}

				// Registering ivMore makes a tap on that icon go to the child-click listener,
				// while a tap elsewhere on a row goes to the item listener.
				trackAdapter.addChildClickViewIds(R.id.ivMore)
				trackAdapter.onItemChildClickListener = PlaylistMoreListener(this)
				trackAdapter.onItemClickListener = TrackRowClickListener(this)
		}

		// Closes this screen.
		fun goBack() {
				dismiss()
		}

		override fun onCreateView(
				inflater: LayoutInflater,
				container: ViewGroup?,
				savedInstanceState: Bundle?,
		): View {
				val view = inflater.inflate(R.layout.fragment_local_playlist, container, false)
				// viewId always holds the ID looked up last, so the exception below names the
				// first missing view in the order appBar, fabPlay, ivAvatar, ivBack, ivRepeat,
				// ivShuffle, rvSongList, tvSubtitle, tvTitle.
				var viewId = R.id.appBar
				val appbar = view.findViewById<AppBarLayout>(viewId)
				if (appbar != null) {
						viewId = R.id.fabPlay
						val fabPlay = view.findViewById<FloatingActionButton>(viewId)
						if (fabPlay != null) {
								viewId = R.id.ivAvatar
								val ivAvatar = view.findViewById<ImageView>(viewId)
								if (ivAvatar != null) {
										viewId = R.id.ivBack
										val ivBack = view.findViewById<ImageView>(viewId)
										if (ivBack != null) {
												viewId = R.id.ivRepeat
												val ivRepeat = view.findViewById<ImageView>(viewId)
												if (ivRepeat != null) {
														viewId = R.id.ivShuffle
														val ivShuffle = view.findViewById<ImageView>(viewId)
														if (ivShuffle != null) {
																viewId = R.id.rvSongList
																val rvSongList = view.findViewById<RecyclerView>(viewId)
																if (rvSongList != null) {
																		viewId = R.id.tvSubtitle
																		val tvSubtitle = view.findViewById<TextView>(viewId)
																		if (tvSubtitle != null) {
																				viewId = R.id.tvTitle
																				val tvTitle = view.findViewById<TextView>(viewId)
																				if (tvTitle != null) {
																						binding = LocalPlaylistBinding(
																								view as CoordinatorLayout,
																								appbar,
																								fabPlay,
																								ivAvatar,
																								ivBack,
																								ivRepeat,
																								ivShuffle,
																								rvSongList,
																								tvSubtitle,
																								tvTitle
																						)
																						return view
																				}
																		}
																}
														}
												}
										}
								}
						}
				}
				val name = view.resources.getResourceName(viewId)
				throw NullPointerException("Missing required view with ID: ".plus(name))
		}

		override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
				super.onViewCreated(view, savedInstanceState)

				// Glide is skipped when the fragment is not attached to a context. thumbnail(0.5f)
				// first shows a half-size version of the image, and DiskCacheStrategy.ALL caches
				// both the source and the cropped result.
				context?.let { ctx ->
						Glide.with(ctx)
								.load(playlistModel?.avatar)
								.thumbnail(0.5f)
								.centerCrop()
								.diskCacheStrategy(DiskCacheStrategy.ALL)
								.placeholder(R.drawable.ic_playlist_16_9_default)
								.into(binding.avatar)
				}

				binding.backButton.setOnClickListener(BackClickListener(this))
				binding.title.text = playlistModel?.title
				// playlistModel must be set here, or the !! throws. A trackCount of 0 or 1 picks
				// n_track, and 2 or more picks n_tracks; for example, 5 gives n_tracks with 5.
				binding.subtitle.text = playlistModel!!.trackCount.let {
						if (it < 2) {
								getString(R.string.n_track, it)
						} else {
								getString(R.string.n_tracks, it)
						}
				}
				binding.repeatButton.setOnClickListener(PlayFromStartClickListener(this))
				binding.shuffleButton.setOnClickListener(PlayAllShuffleClickListener(this))

				binding.songList.apply {
						this.layoutManager = LinearLayoutManager(
								requireContext(), LinearLayoutManager.VERTICAL, false
						)
						setHasFixedSize(true)
						// Pads the space_30dp offset around the first and last rows.
						addItemDecoration(FirstLastSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_30dp)))
						adapter = trackAdapter
				}
				binding.fab.setOnClickListener(PlayAllClickListener(this))
		}
}
