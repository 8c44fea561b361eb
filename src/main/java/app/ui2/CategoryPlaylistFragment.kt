/*
 * Shows one category's playlists as a two-column grid in a dialog with a back icon and the
 * category title. onCreate reads the CategoryModel from the arguments and builds the adapter with
 * its click listener. onCreateView inflates the layout and binds its four required views.
 * onViewCreated wires the close button and title and attaches the adapter to the list.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppBarListBinding
import f.adapter.OnlinePlaylistAdapter
import ui.spacing.GridSpacingDecoration
import app.model.CategoryModel
import app.ui.dialog.MusicDialogFragment
import com.google.android.material.appbar.AppBarLayout
import com.animemusic.nightcoremusic.animemusicapp.R

class CategoryPlaylistFragment : MusicDialogFragment() {
		lateinit var binding: AppBarListBinding
		var playlistAdapter: OnlinePlaylistAdapter? = null
		lateinit var categoryModel: CategoryModel

		override fun onCreate(savedInstanceState: Bundle?) {
				super.onCreate(savedInstanceState)

				// The arguments must hold a CategoryModel under this key; if it is absent the !!
				// throws, and with no arguments at all the categoryModel read just below throws as
				// lateinit.
				arguments?.let {
						categoryModel = it.getParcelable<CategoryModel>("EXTRAS_CATEGORY_MODEL")!!
				}
				// The adapter is made here, before any view exists, so onViewCreated only has to
				// attach it to the RecyclerView.
				playlistAdapter = OnlinePlaylistAdapter(categoryModel.items)
				playlistAdapter?.setOnItemClickListener(CategoryItemClickListener(this))
		}

		override fun onCreateView(
				inflater: LayoutInflater,
				container: ViewGroup?,
				savedInstanceState: Bundle?,
		): View {
				val view = inflater.inflate(R.layout.fragment_playlist, container, false)
				// viewId is set before each lookup, so when a lookup returns null it still holds
				// the ID that failed.
				var viewId = R.id.appBar
				val appbar = view.findViewById<AppBarLayout>(viewId)
				if (appbar != null) {
						viewId = R.id.ivBack
						val ivBack = view.findViewById<ImageView>(viewId)
						if (ivBack != null) {
								viewId = R.id.rvPlaylist
								val rvPlaylist = view.findViewById<RecyclerView>(viewId)
								if (rvPlaylist != null) {
										viewId = R.id.tvTitle
										val tvTitle = view.findViewById<TextView>(viewId)
										if (tvTitle != null) {
												binding = AppBarListBinding(
														view as ConstraintLayout,
														appbar,
														ivBack,
														rvPlaylist,
														tvTitle
												)
												return view
										}
								}
						}
				}
				// For example, if appBar and ivBack are found but rvPlaylist is not, viewId is
				// still R.id.rvPlaylist and the message names that view.
				val name = view.resources.getResourceName(viewId)
				throw NullPointerException("Missing required view with ID: ".plus(name))
		}

		override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
				super.onViewCreated(view, savedInstanceState)

				binding.icon.setOnClickListener(CloseClickListener(this))
				binding.title.text = categoryModel.title
				binding.list.apply {
						// Two columns in vertical order: five playlists take three rows, with one
						// item in the last row.
						layoutManager = GridLayoutManager(requireContext(), 2, LinearLayoutManager.VERTICAL, false)
						addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_16dp)))
						// The list's own size does not change with its content, so adapter changes
						// need no fresh layout pass for the RecyclerView itself.
						setHasFixedSize(true)
						adapter = playlistAdapter
				}
		}
}
