package app.ui2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.base.BaseApplication
import androidx.core.content.ContextCompat
import androidx.core.utils.CryptUtils
import androidx.core.utils.DateTimeUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.SwipeListBinding
import f.adapter.RadioAdapter
import ui.spacing.BottomSpacingDecoration
import ui.spacing.GridSpacingDecoration
import app.music.model.TrackModel
import app.playlist.RadioRequest
import app.ui.dialog.TrackPlaybackFragment
import app.util.crypto.SignatureUtils
import com.animemusic.nightcoremusic.animemusicapp.R
import com.google.android.material.appbar.AppBarLayout

class RadioFragment : TrackPlaybackFragment() {

    val apiRequest = RadioRequest()
    lateinit var binding: SwipeListBinding

    var items: ArrayList<TrackModel> = ArrayList()
    var adapter: RadioAdapter? = RadioAdapter(items)

    // Leaves room below the list once the player is attached
    val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "NOTIFY_PLAYER_ATTACHED") {
                val padding = binding.list.resources.getDimensionPixelOffset(R.dimen.space_68dp)
                BottomSpacingDecoration.removeFrom(binding.list)
                binding.list.addItemDecoration(BottomSpacingDecoration(padding))
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter?.setOnItemClickListener(SelectionClickListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_radio, container, false)

        // The first view that cannot be found is reported by its resource name
        var missingId = R.id.appBar
        val appBar = view.findViewById<AppBarLayout>(R.id.appBar)
        if (appBar != null) {
            missingId = R.id.rvRadio
            val list = view.findViewById<RecyclerView>(R.id.rvRadio)
            if (list != null) {
                missingId = R.id.srlReload
                val refresh = view.findViewById<SwipeRefreshLayout>(R.id.srlReload)
                if (refresh != null) {
                    missingId = R.id.tvTitle
                    val title = view.findViewById<TextView>(R.id.tvTitle)
                    if (title != null) {
                        val root = view as ConstraintLayout
                        binding = SwipeListBinding(root, appBar, list, refresh, title)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun onDestroyView() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(refreshReceiver, IntentFilter("NOTIFY_PLAYER_ATTACHED"))
        }

        loadStations()

        binding.refresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        binding.refresh.setOnRefreshListener(SwipeRefreshListener(this))

        binding.list.layoutManager = GridLayoutManager(binding.list.context, 2, RecyclerView.VERTICAL, false)
        binding.list.addItemDecoration(GridSpacingDecoration(binding.list.resources.getDimensionPixelOffset(R.dimen.space_8dp)))
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapter

    }

    fun loadStations() {

        binding.refresh.isRefreshing = true

        apiRequest.let {

            val appKey = CryptUtils.decrypt("", BaseApplication.decryptKey)
            val secretKey = CryptUtils.decrypt("", BaseApplication.decryptKey)
            val method = CryptUtils.decrypt("", BaseApplication.decryptKey)
            val timestamp = DateTimeUtils.getCurrentTime()
            val signature = SignatureUtils.buildSignedParams(appKey, secretKey, method, timestamp, 100, 1)

            it.addParam("apiKey", appKey)
            it.addParam("cmd", method)
            it.addParam("ts", timestamp)
            it.addParam("hash", signature)
            it.addParam("limit", 100.toString())
            it.addParam("page", 1.toString())

            it.fetch(StationsResponseListener(this))

        }

    }

}
