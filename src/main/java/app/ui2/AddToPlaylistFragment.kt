/*
 * Lets the user add a track to playlists. onCreate reads the track argument, subscribes to the
 * database's playlist stream and builds a LibraryAdapter over items. onCreateView wraps the
 * inflated views in a ToolbarListBinding, and onViewCreated attaches the adapter and click
 * handlers. The row listeners change selectedPlaylists, and the done handler receives this same
 * fragment.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.music.model.TrackModel
import app.binding.ToolbarListBinding
import app.ui.dialog.MusicDialogFragment
import com.google.android.material.appbar.AppBarLayout
import com.animemusic.nightcoremusic.animemusicapp.R
import f.adapter.LibraryAdapter
import app.common.LibraryItem
import app.music.model.PlaylistModel

/**
 * Dialog listing playlists with a checkbox each. The track comes from the EXTRAS_TRACK_MODEL
 * argument; selectedPlaylists holds PlaylistModel entries, not tracks.
 */
class AddToPlaylistFragment : MusicDialogFragment() {
    @JvmField var track: TrackModel? = null
    lateinit var binding: ToolbarListBinding
    @JvmField val items = ArrayList<LibraryItem>()
    @JvmField val selectedPlaylists = ArrayList<PlaylistModel>()

    @JvmField var adapter: LibraryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            track = getParcelable("EXTRAS_TRACK_MODEL")
        }
        // dismiss() does not return from onCreate, so the observer and adapter below are still set
        // up when no track was passed.
        if (track == null) {
            dismiss()
        }
        // With the fragment as lifecycle owner, updates arrive only while it is started and stop
        // when it is destroyed.
        viewModel.databaseHolder.database.observePlaylists().observe(this, PlaylistListObserver(this))
        adapter = LibraryAdapter(items).apply {
            // Registering chkSelect sends taps on the checkbox to the child-click listener, while
            // taps elsewhere on a row go to the item-click listener; both update
            // selectedPlaylists.
            addChildClickViewIds(R.id.chkSelect)
            onItemChildClickListener = LibraryCheckListener(this@AddToPlaylistFragment)
            onItemClickListener = AddToPlaylistItemClickListener(this@AddToPlaylistFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_add_to_playlist, container, false)
        val appBar = layout.findViewById<AppBarLayout>(R.id.appBar)
        val ivBack = layout.findViewById<ImageView>(R.id.ivBack)
        val rvAddTo = layout.findViewById<RecyclerView>(R.id.rvAddTo)
        val tvDone = layout.findViewById<TextView>(R.id.tvDone)
        val tvTitle = layout.findViewById<TextView>(R.id.tvTitle)
        // Every view is required, and the root must also be a ConstraintLayout or the cast below
        // throws ClassCastException.
        if (appBar != null && ivBack != null && rvAddTo != null && tvDone != null && tvTitle != null) {
            binding = ToolbarListBinding(layout as ConstraintLayout, appBar, ivBack, rvAddTo, tvDone, tvTitle)
            return layout
        }
        else {
            // Report the first view, in layout order, that could not be found
            val missingId = when {
                appBar == null -> R.id.appBar
                ivBack == null -> R.id.ivBack
                rvAddTo == null -> R.id.rvAddTo
                tvDone == null -> R.id.tvDone
                else -> R.id.tvTitle
            }
            throw NullPointerException("Missing required view with ID: ${layout.resources.getResourceName(missingId)}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icon.setOnClickListener(DismissClickListener(this))
        binding.list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.list.setHasFixedSize(true)
        // The adapter was built in onCreate, so it survives the view being recreated and is only
        // reattached here; binding is assigned in onCreateView, which runs before this method.
        binding.list.adapter = adapter
        binding.doneButton.setOnClickListener(AddToPlaylistClickListener(this))
    }
}
