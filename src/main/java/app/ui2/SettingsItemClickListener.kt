/*
 * Acts on taps in the settings list. Rows of view type 2 carry a SettingItemModel: its type 1
 * opens this app's store page, and its type 2 shares a store link through a chooser. Other rows
 * and types are ignored.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.utils.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.animemusic.nightcoremusic.animemusicapp.R
import app.model.SettingItemModel

class SettingsItemClickListener(val fragment: SettingsFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only positions for which adapter.getItemViewType returns 2 are handled, and only those rows' value is
        // cast to SettingItemModel.
        if (adapter.getItemViewType(position) == 2) {
            // The item is read from fragment.items rather than adapter.data, so that list must
            // line up with the adapter's positions.
            val item = fragment.items.get(position).content as SettingItemModel
            when (item.type) {
                1 -> try {
                    val intent = Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtils.getPackageName())
                    )
                    // FLAG_ACTIVITY_NEW_TASK starts the store app in its own task; if no app
                    // handles the market URI, the exception is swallowed.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    fragment.startActivity(intent)
                } catch (exception: Exception) {
                }
                2 -> try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name))
                    // link_play_store is formatted with the package name, so the shared text
                    // carries this app's link.
                    intent.putExtra(
                            Intent.EXTRA_TEXT, fragment.getString(R.string.link_play_store, AppUtils.getPackageName())
                    )
                    fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_via)))
                } catch (exception: Exception) {
                }
            }
        }
    }
}
