/*
 * Starts observing the stored tracks and playlists in onCreate, with the fragment as lifecycle
 * owner. It builds both adapters once as fields and attaches them to the two RecyclerViews
 * whenever a new view is created. Click handling is registered on the adapters, not the views, so
 * it survives view re-creation.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DualListBinding
import app.common.LibraryItem
import app.music.model.TrackModel
import app.music.viewmodel.MusicViewModel
import app.ui.dialog.TrackPlaybackFragment
import com.animemusic.nightcoremusic.animemusicapp.R
import f.adapter.LibraryPlaylistAdapter
import f.adapter.LocalPlaylistAdapter

/**
 * The library page: recently played tracks on top, then a "create new playlist" row and the
 * user's playlists. The observers refill recentlyList and libraryItems; itemAdapter shows
 * libraryList, which setList copies libraryItems into.
 */
class LibraryFragment : TrackPlaybackFragment() {
    lateinit var binding: DualListBinding

    /**
     * Built on first access; requireActivity throws if the fragment is not attached then. The
     * factory is given the application.
     */
    val viewModel: MusicViewModel by lazy {
        ViewModelProvider(this, MusicViewModel.MusicViewModelFactory(requireActivity().application)).get(MusicViewModel::class.java)
    }

    @JvmField val recentlyList = ArrayList<TrackModel>()
    @JvmField val libraryItems = ArrayList<LibraryItem>()
    @JvmField val libraryList = ArrayList<LibraryItem>()
    /**
     * Field adapters outlive the view: onViewCreated reattaches these same instances rather than
     * creating new ones.
     */
    @JvmField val trackAdapter = LocalPlaylistAdapter(recentlyList)
    @JvmField val itemAdapter = LibraryPlaylistAdapter(libraryList)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers follow the fragment's own lifecycle, not its view's, so one pair stays
        // registered across view re-creation.
        viewModel.databaseHolder.database.observeTracks().observe(this, TrackListObserver(this))
        viewModel.databaseHolder.database.observePlaylists().observe(this, LibraryPlaylistsObserver(this))
        // ivMore must be registered as a child click id before clicks on it reach the child click
        // listener.
        trackAdapter.addChildClickViewIds(R.id.ivMore)
        trackAdapter.setOnItemClickListener(RecentTrackClickListener(this))
        trackAdapter.setOnItemChildClickListener(RecentTrackChildClickListener(this))
        itemAdapter.addChildClickViewIds(R.id.ivMore)
        itemAdapter.setOnItemClickListener(LibraryItemClickListener(this))
        itemAdapter.setOnItemChildClickListener(PlaylistMoreMenuListener(this, itemAdapter))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_library, container, false)
        binding = DualListBinding(view as ConstraintLayout, view.findViewById(R.id.rvRecently)!!, view.findViewById(R.id.rvLibrary)!!, view.findViewById(R.id.tvTitle)!!)
        return view
    }

    /**
     * Runs for each new view: the lists get fresh layout managers but the same adapters.
     * super.onViewCreated is not called here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.topList.layoutManager = LinearLayoutManager(requireContext())
        binding.topList.adapter = trackAdapter
        binding.bottomList.layoutManager = LinearLayoutManager(requireContext())
        binding.bottomList.adapter = itemAdapter
    }
}
