/*
 * Handles taps on a recent-search row's buttons. The clear button removes that entry from both the
 * saved list and the adapter, and the more button opens a track menu for that position with the
 * delete entry hidden.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.core.utils.PrefsUtils;

import app.menu.PopupMenu;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

import org.json.JSONArray;

public final class RecentSearchChildClickListener implements OnItemChildClickListener {
    public final SearchFragment fragment;

    public RecentSearchChildClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SearchFragment searchFragment = this.fragment;
        int id = view.getId();
        if (id == R.id.ivClear) {
            // The saved list is reloaded from preferences on each tap and indexed by the adapter
            // position, so its order must match the rows shown.
            List recentSearches = PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH");
            recentSearches.remove(position);
            BaseQuickAdapter recentAdapter = searchFragment.recentAdapter;
            if (recentAdapter != null) {
                recentAdapter.removeAt(position);
            }
            // Saving after the removal writes the shorter list back; removing position 1 from
            // three saved entries stores two.
            PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", new JSONArray(recentSearches));
        } else if (id == R.id.ivMore) {
            Context context = searchFragment.requireContext();
            PopupMenu popupMenu = new PopupMenu(context, view);
            popupMenu.hideItem(R.id.miDelete);
            popupMenu.show(new SearchTrackMenuAction(searchFragment, position));
        }
    }
}
