package app.adapter.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each load-more state to a child view of the brvah_quick_view_load_more layout.
 */
public final class QuickLoadMoreView extends LoadMoreView {
    @Override
    public View getLoadCompleteView(BaseViewHolder holder) {
        // Throws at once if holder is null, before any view lookup.
        Intrinsics.e(holder, "holder");
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        Intrinsics.e(holder, "holder");
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        Intrinsics.e(holder, "holder");
        return holder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        Intrinsics.e(holder, "holder");
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getItemView(ViewGroup parent) {
        Intrinsics.e(parent, "parent");
        // Inflates the footer layout into parent; the state views above must exist in this layout.
        return f.z.a.l(parent, R.layout.brvah_quick_view_load_more);
    }
}
