package app.ui2

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.base.BaseApplication
import androidx.core.content.ContextCompat
import androidx.core.utils.CryptUtils
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchHistoryBinding
import app.core.SearchMultiItemModel
import app.http.ApiResponse
import app.http.ResponseCallback
import app.music.model.TrackModel
import app.playlist.SearchRequest
import app.playlist.SuggestTask
import app.ui.dialog.TrackPlaybackFragment
import app.util.crypto.SignatureUtils
import com.animemusic.nightcoremusic.animemusicapp.R
import f.adapter.SearchResultAdapter
import f.adapter.SearchSuggestionAdapter
import org.json.JSONArray

/**
 * The search page: suggestions while typing, results of a search (REQUEST_SEARCH) a page at a
 * time, and the recent searches (PREFS_RECENTLY_SEARCH, newest first) while the box is empty.
 * ivBack shows while there is text and empties the box; ivClear shows while it is empty and starts
 * voice search.
 */
class SearchFragment : TrackPlaybackFragment() {

    lateinit var binding: SearchHistoryBinding

    // One list for both row types: recent searches, then the results of a search.
    @JvmField
    var recentAdapter: SearchResultAdapter? = null
    var suggestAdapter: SearchSuggestionAdapter? = null
    @JvmField
    var suggestTask: SuggestTask? = null

    // True while the next search asks for the following page of the same text.
    @JvmField
    var isLoadMore = false

    // Set false when a search is picked from a row (searchEnabled) or the keyboard
    // (dropDownVisible): the suggestions still on their way for the typed text are dropped, and
    // the picked text is searched from its first page.
    var searchEnabled = true
    var dropDownVisible = true

    // The tracks found so far, in list order.
    @JvmField
    val trackList = ArrayList<TrackModel>()
    /**
     * This is the same list object as trackList, not a copy.
     */
    val searchResults: ArrayList<TrackModel>
        get() = trackList

    private var page = 1
    private val searchRequest = SearchRequest()

    /**
     * Registered in a property initializer, so it happens at construction. The Activity Result API
     * requires registration before the fragment is created.
     */
    private val voiceSearch = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            VoiceSearchResultCallback(this) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate, so the adapter and its rows outlive view recreation.
        recentAdapter = SearchResultAdapter(ArrayList()).apply {
            addChildClickViewIds(R.id.ivClear, R.id.ivMore)
            setOnItemClickListener(SearchResultClickListener(this@SearchFragment))
            setOnItemChildClickListener(RecentSearchChildClickListener(this@SearchFragment))
            loadMoreModule.loadMoreView = PlaylistLoadMoreView()
            loadMoreModule.setOnLoadMoreListener(SearchLoadMoreListener(this@SearchFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        binding = SearchHistoryBinding(view as ConstraintLayout, view.findViewById(R.id.etSearch),
                view.findViewById(R.id.cvSearch), view.findViewById(R.id.divider), view.findViewById(R.id.ivClear),
                view.findViewById(R.id.ivBack), view.findViewById(R.id.ivSearch), view.findViewById(R.id.rvHistory),
                view.findViewById(R.id.srlSearch))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        suggestAdapter = SearchSuggestionAdapter(requireContext())
        binding.input.setAdapter(suggestAdapter)
        binding.input.addTextChangedListener(SearchTextWatcher(this))
        binding.input.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.input.onItemClickListener = SearchItemClickListener(this)
        binding.backButton.setOnClickListener(ClearSearchClickListener(this))
        binding.clearButton.setOnClickListener {
            voiceSearch.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
        }

        binding.refresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        binding.refresh.setOnRefreshListener(SearchRefreshListener(this))
        binding.results.layoutManager = LinearLayoutManager(requireContext())
        binding.results.adapter = recentAdapter
        // Every new view starts on the recent searches, replacing any results shown before.
        recentAdapter?.setList(getRecentSearches())
    }

    override fun onDestroyView() {
        searchRequest.requestHandle = null
        suggestTask?.cancel(true)
        super.onDestroyView()
    }

    // The stored recent searches as type 1 rows, in stored order (row position = stored index).
    fun getRecentSearches(): ArrayList<SearchMultiItemModel> {
        return PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH").mapTo(ArrayList()) { SearchMultiItemModel(1, it) }
    }

    /**
     * Searches the text: the first page, or with isLoadMore the next page, appended. A new search
     * moves the text to the front of the recent searches. Blank text searches nothing.
     */
    fun search(query: String) {
        // Both flags are reset just below, so only the first search after a pick restarts from
        // page 1. That search also cancels pending suggestions, even during a load-more.
        if (!searchEnabled || !dropDownVisible) {
            suggestTask?.cancel(true)
            isLoadMore = false
        }
        searchEnabled = true
        dropDownVisible = true
        // Blank means empty or whitespace only. It ends paging and hides the end-of-list view
        // (loadMoreEnd(true)), and the recent searches are left unchanged.
        if (query.isBlank()) {
            isLoadMore = false
            binding.refresh.isRefreshing = false
            recentAdapter?.loadMoreModule?.loadMoreEnd(true)
            return
        }
        // For example, page 3 with isLoadMore asks for page 4. page itself advances only when that
        // reply succeeds, in showResults.
        val nextPage = if (isLoadMore) page + 1 else 1
        if (!isLoadMore) {
            binding.refresh.isRefreshing = true
            // no load-more of the rows shown now until this search's first page arrives
            recentAdapter?.loadMoreModule?.isEnableLoadMore = false
            // The query is moved to the front, not duplicated. For example, ["b","a"] searching
            // "a" gives ["a","b"].
            val recent = ArrayList(PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH"))
            recent.remove(query)
            recent.add(0, query)
            PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", JSONArray(recent))
        }

        searchRequest.let {
            val appKey = CryptUtils.decrypt("", BaseApplication.decryptKey)
            val secretKey = CryptUtils.decrypt("", BaseApplication.decryptKey)
            val method = CryptUtils.decrypt("", BaseApplication.decryptKey)
            val timestamp = DateTimeUtils.getCurrentTime()
            // The signature is built from the same timestamp, PAGE_SIZE and nextPage that are sent
            // as ts, limit and page below.
            val signature = SignatureUtils.buildSignedParams(appKey, secretKey, method, timestamp, PAGE_SIZE, nextPage)

            it.query = query
            it.addParam("apiKey", appKey)
            it.addParam("cmd", method)
            it.addParam("ts", timestamp)
            it.addParam("hash", signature)
            it.addParam("query", query)
            it.addParam("limit", PAGE_SIZE.toString())
            it.addParam("page", nextPage.toString())
            // nextPage is captured for each request, so the reply commits the page it actually
            // asked for.
            it.fetch(ResponseCallback { response -> showResults(response, nextPage) })
        }
    }

    private fun showResults(response: ApiResponse, nextPage: Int) {
        // isLoadMore is read and then reset first, so a failed load-more cannot make the next
        // search append.
        val more = isLoadMore
        isLoadMore = false
        binding.refresh.isRefreshing = false
        // With no adapter the spinner is already stopped and nothing else changes.
        val adapter = recentAdapter ?: return
        // On error, page and trackList keep their values. Load-more is re-enabled so the failed
        // page can be retried.
        if (response.errorFlag != 0) {
            adapter.loadMoreModule.isEnableLoadMore = true
            adapter.loadMoreModule.loadMoreFail()
            return
        }
        val results = (response as SearchRequest.SearchResponse).results
        page = nextPage
        val rows = results.map { SearchMultiItemModel(2, it) }
        if (more) {
            // Rows and trackList change together, so row i matches trackList[i] once results
            // replace the recent searches.
            trackList.addAll(results)
            adapter.addData(rows)
        } else {
            trackList.clear()
            trackList.addAll(results)
            adapter.setList(rows)
        }
        // Only an empty page ends paging. A short page that is not empty still allows one more
        // request.
        if (results.isEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    companion object {
        /**
         * Sent as the limit and included in the signature.
         */
        const val PAGE_SIZE = 10
    }
}
