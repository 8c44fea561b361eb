/*
 * Pages through the chart with one reused ChartRequest. onCreate wires the adapter's row taps, its
 * ivMore taps and its load-more listener before any view exists. onViewCreated sets up the list
 * and the pull-to-refresh view, shows the spinner and calls loadTracks for the first page. Each
 * call to loadTracks rewrites the request's params from the current page and hands the reply to
 * TracksLoadCallback. page, loadingMore, tracks and chartEntries are the state that the listeners
 * and the callback share with this fragment.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.base.BaseApplication
import androidx.core.content.ContextCompat
import androidx.core.utils.CryptUtils
import androidx.core.utils.DateTimeUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CategoryDetailBinding
import app.model.ChartEntry
import app.music.model.TrackModel
import app.playlist.ChartRequest
import app.ui.dialog.MusicDialogFragment
import app.util.crypto.SignatureUtils
import com.animemusic.nightcoremusic.animemusicapp.R
import f.adapter.ChartAdapter
import ui.spacing.BottomSpacingDecoration

/**
 * The whole chart ("see all" of the home chart card), PAGE_SIZE rows a page from REQUEST_CHART;
 * scrolling to the end loads the next page. Tapping a row plays the chart from it.
 */
class TrackListFragment : MusicDialogFragment() {
    lateinit var binding: CategoryDetailBinding

    @JvmField
    var tracks = ArrayList<TrackModel>()
    /**
     * The page that the next loadTracks asks for; it starts at 1.
     */
    @JvmField
    var page = 1
    @JvmField
    var loadingMore = false
    var currentViewState = 0

    // The rows of the page in flight; TracksLoadCallback adds them to the adapter.
    val chartEntries = ArrayList<ChartEntry>()
    /**
     * Built when the fragment is, so onCreate can set up its listeners and load-more view before
     * onViewCreated attaches it to the list.
     */
    var adapter: ChartAdapter? = ChartAdapter(ArrayList())
    private val request = ChartRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter?.apply {
            addChildClickViewIds(R.id.ivMore)
            setOnItemClickListener(TrackListItemClickListener(this@TrackListFragment))
            setOnItemChildClickListener(TrackChildClickListener(this@TrackListFragment))
            loadMoreModule.loadMoreView = PlaylistLoadMoreView()
            loadMoreModule.setOnLoadMoreListener(TrackLoadMoreListener(this@TrackListFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CategoryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        request.requestHandle = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.chart)
        binding.back.setOnClickListener(TrackListBackClickListener(this))
        binding.playlist.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.playlist.addItemDecoration(BottomSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_32dp)))
        binding.playlist.adapter = adapter
        binding.reload.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        binding.reload.setOnRefreshListener(FragmentRefreshListener(this))
        // The spinner is turned on here, before the first request goes out.
        binding.reload.isRefreshing = true
        loadTracks()
    }

    // Requests page `page`; loadingMore tells the callback to append rather than replace.
    fun loadTracks() {
        // Emptied first, so the list holds only the rows of the request about to be sent.
        chartEntries.clear()
        val apiKey = CryptUtils.decrypt("", BaseApplication.decryptKey)
        val requestSecret = CryptUtils.decrypt("", BaseApplication.decryptKey)
        val requestCmd = CryptUtils.decrypt("", BaseApplication.decryptKey)
        // A fresh timestamp on each call, so the hash below is also rebuilt on every request,
        // including each new page.
        val ts = DateTimeUtils.getCurrentTime()
        request.params["apiKey"] = apiKey
        request.params["cmd"] = requestCmd
        request.params["ts"] = ts
        // The hash takes the same apiKey, command, ts, limit and page that are sent next to it,
        // plus requestSecret, which is never sent as a param.
        request.params["hash"] = SignatureUtils.buildSignedParams(apiKey, requestSecret, requestCmd, ts, PAGE_SIZE, page)
        request.params["limit"] = PAGE_SIZE.toString()
        // For example, page 3 goes out as "3" with limit "20".
        request.params["page"] = page.toString()
        // The same request object is reused for every page; each call overwrites the params set by
        // the call before.
        request.fetch(TracksLoadCallback(this))
    }

    companion object {
        /**
         * Rows asked for per page; sent as limit and also passed into the hash.
         */
        const val PAGE_SIZE = 20
    }
}
