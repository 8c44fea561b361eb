package app.media.queue;

import androidx.media.player.model.MediaItemModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders items by the position stored for each in the map.
 */
public final class PositionComparator implements Comparator {
    final HashMap positions;

    public PositionComparator(HashMap positions) {
        this.positions = positions;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        final HashMap maps = positions;
        final MediaItemModel o = (MediaItemModel) obj;
        final MediaItemModel t = (MediaItemModel) obj2;

        Intrinsics.checkNotNullParameter(maps, "$maps");
        try {
            // Both items must be keys in the map; a missing key throws, is swallowed, and the pair
            // is treated as equal.
            final Object it = maps.get(o);
            Intrinsics.checkNotNull(it);
            Intrinsics.checkNotNullExpressionValue(it, "maps[o]!!");
            final int oId = ((Number)it).intValue();
            final Object it1 = maps.get(t);
            Intrinsics.checkNotNull(it1);
            Intrinsics.checkNotNullExpressionValue(it1, "maps[t1]!!");
            final int tId = ((Number)it1).intValue();
            if (oId > tId) return 1;
            if (oId < tId) return -1;
        } catch (Exception e) { }
        return 0;
    }
}
