/*
 * Inflates the sheet, wraps its views in a CreatePlaylistBinding, and then wires the root's touch
 * listener and the two buttons' click listeners. Each listener is handed this fragment.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CreatePlaylistBinding
import app.ui.dialog.MusicDialogFragment
import com.animemusic.nightcoremusic.animemusicapp.R

/** The create-playlist sheet: a name field, Cancel and Create. */
class CreatePlaylistFragment : MusicDialogFragment() {
    lateinit var binding: CreatePlaylistBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_create_playlist, container, false)
        // Each findViewById with !! throws at once if the layout lacks that id, and the cast needs
        // a ConstraintLayout root, so the layout and this binding must change together.
        binding = CreatePlaylistBinding(
            view as ConstraintLayout,
            view.findViewById<AppCompatEditText>(R.id.etName)!!,
            view.findViewById<RelativeLayout>(R.id.rlButtons)!!,
            view.findViewById<TextView>(R.id.tvCancel)!!,
            view.findViewById<TextView>(R.id.tvCreate)!!,
            view.findViewById<TextView>(R.id.tvTitle)!!
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and is assigned in onCreateView, which runs before onViewCreated, so
        // it is set by this point.
        binding.root.setOnTouchListener(KeyboardHideTouchListener(this))
        binding.cancelButton.setOnClickListener(KeyboardDismissClickListener(this))
        binding.createButton.setOnClickListener(CreatePlaylistClickListener(this))
    }
}
