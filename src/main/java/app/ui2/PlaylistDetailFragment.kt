/*
 * Shows one playlist's tracks with pull-to-refresh and paged loading. onCreate reads the playlist
 * argument and sets up the adapter's load-more module. onViewCreated sends trackIdQuery with the
 * playlist id to PlaylistDetailResponseHandler and wires the views. loadMoreTracks pages through
 * trackIds using offset and sends each batch through tracksRequest.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.dialog.MusicDialogFragment
import app.binding.CategoryDetailBinding
import app.model.TrackIds
import app.music.model.TrackModel
import app.playlist.PlaylistRequest
import app.playlist.PlaylistTracksRequest
import ui.spacing.BottomSpacingDecoration
import com.animemusic.nightcoremusic.animemusicapp.R
import f.adapter.TrackAdapter
import app.model.CategoryItem

class PlaylistDetailFragment : MusicDialogFragment() {
    var playlist: CategoryItem? = null
    var loading = false

    var offset = 0
    var binding: CategoryDetailBinding? = null
    var tracks = ArrayList<TrackModel>()
    var trackIds = ArrayList<TrackIds>()
    var adapter: TrackAdapter? = TrackAdapter(ArrayList())
    var trackIdQuery = PlaylistRequest()
    var tracksRequest = PlaylistTracksRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            playlist = getParcelable("EXTRAS_PLAYLIST_MODEL")
        }
        adapter?.apply {
            addChildClickViewIds(R.id.ivMore)
            setOnItemChildClickListener(TrackMoreListener(this@PlaylistDetailFragment))
            setOnItemClickListener(TrackItemClickListener(this@PlaylistDetailFragment))
            loadMoreModule.loadMoreView = PlaylistLoadMoreView()
            // With this false, the load-more footer is not triggered while the loaded rows do not
            // fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.setOnLoadMoreListener(LoadMoreCallback(this@PlaylistDetailFragment, this))
            loadMoreModule.isEnableLoadMore = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        trackIdQuery?.requestHandle = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loading starts false, so the refresh spinner shows the first time the view is created.
        binding!!.reload.isRefreshing = !loading
        // The EXTRAS_PLAYLIST_MODEL argument and its id are required; if either is missing, this
        // line throws NullPointerException.
        trackIdQuery!!.params.put("playlistId", playlist?.id!!)
        trackIdQuery!!.fetch(PlaylistDetailResponseHandler(this))
        binding!!.back.setOnClickListener(BottomSheetCloseListener(this))
        binding!!.title.text = playlist?.title
        binding!!.playlist.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding!!.playlist.addItemDecoration(BottomSpacingDecoration(binding!!.playlist.resources.getDimensionPixelOffset(R.dimen.space_32dp)))
        binding!!.playlist.setHasFixedSize(true)
        binding!!.playlist.adapter = adapter
        binding!!.reload.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        binding!!.reload.setOnRefreshListener(RefreshListener(this))
    }

    // Requests the next page of up to 10 tracks, or ends loading when no ids are left
    fun loadMoreTracks() {
        var ids = ""
        var i = 0
        // Post-increment makes i - 1 run from 0 to 9, so at most 10 ids from offset on are joined,
        // stopping early at the end of trackIds. With 23 ids and offset 20, only indices 20, 21
        // and 22 are taken.
        while (i++ < 10 && (offset + (i - 1)) < trackIds.size) {
            ids += trackIds[offset + (i - 1)].id.toString() + ","
        }
        if (ids.isNotEmpty()) {
            // Each id is followed by a comma, so a non-empty string always ends with one, and that
            // last comma is cut off.
            val endIndex = ids.lastIndexOf(",")
            if (endIndex != -1) {
                ids = ids.substring(0, endIndex)
            }
            // offset moves a full 10 even when fewer ids were taken, so after a short last batch
            // the next call finds no ids and takes the else branch.
            offset += 10
            tracksRequest!!.params.put("listIds", ids)
            tracksRequest!!.fetch(TracksResponseHandler(this))
        }
        else {
            loading = false
            binding!!.reload?.setRefreshing(false)
            // Passing true hides the end-of-list footer instead of showing it.
            adapter?.loadMoreModule!!.loadMoreEnd(true)
        }
    }
}
