/*
 * Shows the settings list with its two rows, rate and share. onCreate adds both rows to the list
 * given to the adapter when it was built, and registers the row click listener before any view
 * exists. onCreateView inflates fragment_settings and wraps its parts in ListOnlyBinding.
 * onViewCreated then attaches a vertical layout manager and the adapter.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListOnlyBinding
import app.model.SettingEntry
import app.model.SettingItemModel
import com.animemusic.nightcoremusic.animemusicapp.R
import f.adapter.SettingAdapter

/** The settings page: rate the app (type 1) and share it (type 2). */
class SettingsFragment : Fragment() {
    lateinit var binding: ListOnlyBinding
    val items = ArrayList<SettingEntry>()
    val adapter = SettingAdapter(items)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The third argument of each SettingItemModel is the row's type: 1 for rate and 2 for
        // share, as the class comment lists them. A new fragment instance starts with an empty
        // list, so the rows are added once per instance.
        items.add(SettingEntry(2, SettingItemModel(R.drawable.ic_setting_rate, getString(R.string.rate_app), 1)))
        items.add(SettingEntry(2, SettingItemModel(R.drawable.ic_setting_share, getString(R.string.share_app), 2)))
        adapter.setOnItemClickListener(SettingsItemClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // The cast and both !! throw if the layout root is not a ConstraintLayout or if rvSetting
        // or tvTitle is missing.
        binding = ListOnlyBinding(view as ConstraintLayout, view.findViewById(R.id.rvSetting)!!, view.findViewById(R.id.tvTitle)!!)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }
}
