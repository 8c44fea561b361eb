/*
 * Supplies the footer of a BaseQuickAdapter list's load-more row. getRootView inflates
 * brvah_quick_view_load_more under the parent. Each of the four getters fetches one child of that
 * layout from the holder by id, one child per load-more state. The getters only locate views by
 * id, so the layout and these ids must stay in step.
 */
package app.adapter.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.animemusic.nightcoremusic.animemusicapp.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class QuickLoadMoreView extends BaseLoadMoreView {
    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        // checkNotNullParameter throws, naming holder, when it is null; each of the other getters
        // checks its argument the same way.
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.load_more_load_fail_view);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return holder.getView(R.id.load_more_loading_view);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout inflated here must contain the four ids the getters look up.
        return AdapterUtilsKt.getItemView(parent, R.layout.brvah_quick_view_load_more);
    }
}
