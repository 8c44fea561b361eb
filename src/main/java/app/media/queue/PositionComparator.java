/*
 * Orders media items ascending by the integer each maps to in the given map; rebuildQueue sorts
 * with it to restore the original positions.
 */
package app.media.queue;

import androidx.media.player.model.MediaItemModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.HashMap;

public final class PositionComparator implements Comparator {
    final HashMap positions;

    public PositionComparator(HashMap positions) {
        this.positions = positions;
    }

    @Override
    public final int compare(Object first, Object second) {
        final HashMap maps = positions;
        final MediaItemModel firstItem = (MediaItemModel) first;
        final MediaItemModel secondItem = (MediaItemModel) second;

        Intrinsics.checkNotNullParameter(maps, "$maps");
        try {
            final Object firstValue = maps.get(firstItem);
            Intrinsics.checkNotNull(firstValue);
            Intrinsics.checkNotNullExpressionValue(firstValue, "maps[o]!!");
            final int firstPosition = ((Number)firstValue).intValue();
            final Object secondValue = maps.get(secondItem);
            Intrinsics.checkNotNull(secondValue);
            Intrinsics.checkNotNullExpressionValue(secondValue, "maps[t1]!!");
            final int secondPosition = ((Number)secondValue).intValue();
            if (firstPosition > secondPosition) return 1;
            if (firstPosition < secondPosition) return -1;
        } catch (Exception e) { }
        return 0;
    }
}
