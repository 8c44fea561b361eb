package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils
import app.binding.RatingItemBinding
import app.ui.dialog.MusicFullWidthDialogFragment
import com.animemusic.nightcoremusic.animemusicapp.R

class RateDialogFragment : MusicFullWidthDialogFragment() {

    lateinit var binding: RatingItemBinding

    companion object {

        const val DEFAULT_INDEX = 0

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_dialog_rate, container, false)

        // The first view that cannot be found is reported by its resource name
        var missingId = R.id.dialogView
        val dialogView = view.findViewById<ConstraintLayout>(R.id.dialogView)
        if (dialogView != null) {
            val root = view as ConstraintLayout
            missingId = R.id.ratingBar
            val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
            if (ratingBar != null) {
                missingId = R.id.tvLater
                val later = view.findViewById<TextView>(R.id.tvLater)
                if (later != null) {
                    missingId = R.id.tvMessage
                    val message = view.findViewById<TextView>(R.id.tvMessage)
                    if (message != null) {
                        missingId = R.id.tvRate
                        val rate = view.findViewById<TextView>(R.id.tvRate)
                        if (rate != null) {
                            binding = RatingItemBinding(root, dialogView, root, ratingBar, later, message, rate)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.container.setOnClickListener(RateContainerClickListener(this))
        binding.content.setOnClickListener(NoOpClickListener)
        binding.rating.onRatingBarChangeListener = RatingChangeListener(this)

        val colorBlack50 = ContextCompat.getColorStateList(requireContext(), R.color.black_50)

        binding.info.apply {
            isEnabled = false
            backgroundTintList = colorBlack50
            setOnClickListener(RateInfoClickListener(this@RateDialogFragment))
        }

        binding.name.setOnClickListener(RateNameClickListener(this))

        PrefsUtils.putLong("PREFS_RATE_TRACKING_DATE", DateTimeUtils.getCurrentTimeMillis())

    }

}
