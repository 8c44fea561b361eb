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
import androidx.fragment.app.FragmentActivity
import app.binding.RateDialogBinding
import app.ui.dialog.MusicFullWidthDialogFragment
import com.animemusic.nightcoremusic.animemusicapp.R

class RateDialogFragment : MusicFullWidthDialogFragment() {

    lateinit var binding: RateDialogBinding

    companion object {

        // Counts the starts of the main screen; until the user has rated the app, the dialog shows
        // from the third start on, at most once a day.
        @JvmStatic
        fun showIfDue(activity: FragmentActivity) {
            val counter = PrefsUtils.getInt("PREFS_RATE_COUNTER") + 1
            PrefsUtils.putInt("PREFS_RATE_COUNTER", counter)
            if (PrefsUtils.getInt("PREFS_RATE_IS_CLICKED") != 1 && counter >= 3 &&
                DateTimeUtils.getCurrentTimeMillis() - PrefsUtils.getLong("PREFS_RATE_TRACKING_DATE") >= 86_400_000L
            ) RateDialogFragment().show(activity.supportFragmentManager, RateDialogFragment::class.java.name)
        }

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
                            binding = RateDialogBinding(root, dialogView, root, ratingBar, later, message, rate)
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

        binding.container.setOnClickListener(RatingDismissClickListener(this))
        binding.content.setOnClickListener(NoopClickListener.INSTANCE)
        binding.rating.onRatingBarChangeListener = RatingBarChangeListener(this)

        val colorBlack50 = ContextCompat.getColorStateList(requireContext(), R.color.black_50)

        binding.rateButton.apply {
            isEnabled = false
            backgroundTintList = colorBlack50
            setOnClickListener(RatingSubmitClickListener(this@RateDialogFragment))
        }

        binding.laterButton.setOnClickListener(RatingCloseClickListener(this))

        PrefsUtils.putLong("PREFS_RATE_TRACKING_DATE", DateTimeUtils.getCurrentTimeMillis())

    }

}
