package androidx.customview

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.base.BaseApplication
import androidx.core.utils.CryptUtils
import androidx.core.utils.DateTimeUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import f.adapter.ChartAdapter
import app.binding.MediaCardBinding
import app.model.CategoryModel
import app.model.ChartEntry
import app.chart.ChartChildClickListener
import app.chart.ChartClickListener
import app.chart.ChartLoadListener
import app.chart.ChartPlayClickListener
import app.music.model.TrackModel
import app.playlist.ChartRequest
import app.util.crypto.SignatureUtils
import com.animemusic.nightcoremusic.animemusicapp.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ChartView(context: Context, attrs: AttributeSet?) : CategoryView(context, attrs) {

    val tracks = ArrayList<TrackModel>()
    val chartItems = ArrayList<ChartEntry>()
    val adapter = ChartAdapter(chartItems)

    private val request = ChartRequest()

    private val binding = MediaCardBinding.inflate(LayoutInflater.from(context), this, true).apply {
        adapter.addChildClickViewIds(R.id.tvSeeAll, R.id.ivMore)
        adapter.setOnItemClickListener(ChartClickListener(this@ChartView, context))
        adapter.setOnItemChildClickListener(ChartChildClickListener(this@ChartView))

        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        list.setHasFixedSize(true)
        list.adapter = adapter

        //Setup empty layout
        adapter.setEmptyView(R.layout.layout_chart_view_empty)
        image.setOnClickListener(ChartPlayClickListener(this@ChartView))
    }

    override fun updateData(categoryModel: CategoryModel) {
        binding.subtitle.text = categoryModel.title
        binding.title.text = get7DaysAgo() + " - " + getToday()

        //Decrypt app key
        val apiKey = CryptUtils.decrypt("", BaseApplication.decryptKey)

        //Decrypt request secret
        val requestSecret = CryptUtils.decrypt("", BaseApplication.decryptKey)

        //Decrypt request cmd
        val requestCmd = CryptUtils.decrypt("", BaseApplication.decryptKey)

        //Get current time
        val ts = DateTimeUtils.getCurrentTime()

        //Get request hash
        val hash = SignatureUtils.buildSignedParams(apiKey, requestSecret, requestCmd, ts, 6, 1)

        request.params.put("apiKey", apiKey)
        request.params.put("cmd", requestCmd)
        request.params.put("ts", ts)
        request.params.put("hash", hash)
        request.params.put("limit", 6.toString())
        request.params.put("page", 1.toString())
        request.fetch(ChartLoadListener(this@ChartView))
    }

    private fun get7DaysAgo(): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -7)

        val format = SimpleDateFormat("dd.MM.yyyy")
        return format.format(calendar.time)
    }

    private fun getToday(): String {
        val format = SimpleDateFormat("dd.MM.yyyy")
        return format.format(Date())
    }

    fun playTracks(trackList: ArrayList<TrackModel>, position: Int, shuffle: Boolean) {
        val intent = Intent("NOTIFY_PLAY_MUSIC")
        intent.putParcelableArrayListExtra("EXTRAS_TRACK_LIST", trackList)
        intent.putExtra("EXTRAS_TRACK_POSITION", position)
        intent.putExtra("EXTRAS_TRACK_SHUFFLE", shuffle)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
