/*
 * Holds the playing order, the current index and the repeat and shuffle modes, and drives a
 * Playback through them. The constructor installs a completion callback on the player, so each
 * finished item calls advance(1, false). advance moves the index by the repeat rules, sets the new
 * source, plays or pauses, and notifies every listener of both an item change and a queue change.
 * originalQueue keeps the order the list was given in. PlayQueueHelper.rebuildQueue reorders only
 * the items after the current one, either shuffling them or restoring their original order.
 */
package app.media.queue;

import androidx.media.player.model.MediaItemModel;

import app.media.player.AudioPlayer;
import app.media.player.Playback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public final class PlayQueue {
    // 播放队列底层实现
	public ArrayList<MediaItemModel> queue;
    /**
     * A value of -1 means no item is selected; getUpcomingItems, getCurrentItem and advance all
     * treat it that way.
     */
    public int currentIndex;
    // 0: stop at the end, 1: repeat all, 2: repeat the current item
    public int repeatMode;
    public int shuffleMode;
    // playback and listeners
    public final Playback playback;
    public final ArrayList<PlayQueueListener> listeners;
    // original order, used when rebuilding the queue
    public ArrayList<MediaItemModel> originalQueue;
    /**
     * Position in originalQueue at which playback of the list started; when order is restored,
     * items before it are placed after those from it on.
     */
    public int splitIndex;

    /**
     * Returns a new list of the items after currentIndex, or an empty one when nothing follows.
     * For example, size 5 and index 2 gives the items at 3 and 4.
     */
    public final ArrayList<MediaItemModel> getUpcomingItems() {
        if (queue == null || queue.size() == 0)
            return new ArrayList<>();

        ArrayList<MediaItemModel> upcoming;
        if (-1 == currentIndex) {
            upcoming = new ArrayList<>();
        } else {
            var originalArrayList = queue;
            Intrinsics.checkNotNullParameter(originalArrayList, "originalArrayList");
            final ArrayList<MediaItemModel> arrayList = new ArrayList<>();
            int start = currentIndex + 1;
            final int end = originalArrayList.size();
            if (start < end) {
                while (true) {
                    arrayList.add(originalArrayList.get(start));
                    if (++start >= end) break;
                }
            }
            upcoming = new ArrayList<>(arrayList);
        }
        
        return upcoming;
    }

    public final MediaItemModel getCurrentItem() {
        // Returns null rather than throwing for an empty queue or for an index outside 0..size-1.
        if ((null == queue || queue.isEmpty()) || -1 == currentIndex)
            return null;

        return (currentIndex < 0 || currentIndex >= queue.size())
            ? null
            : queue.get(currentIndex);
    }

    public final int getState() {
        return playback.getState();
    }

    // queue manager listener
    public interface PlayQueueListener {
        void onItemChanged(PlayQueue manager);
        void onQueueChanged(PlayQueue manager);
    }

    public final void notifyItemChanged() {
        for (final PlayQueueListener listener : listeners) {
            listener.onItemChanged(PlayQueue.this);
        }
    }
    
    public final void notifyQueueChanged() {
        for (final PlayQueueListener listener : listeners) {
            listener.onQueueChanged(PlayQueue.this);
        }
    }
    
    /**
     * Moves currentIndex by advance and starts or pauses playback according to wrapAround and
     * repeatMode; does nothing while no item is selected.
     */
    public final void advance(int advance, boolean wrapAround) {
        if (currentIndex == -1) return;
        int index = currentIndex;
        // Clamped at 0, so stepping back from the first item stays on it before the mode rules
        // apply.
        currentIndex = Math.max(index + advance, 0);
        boolean autoPlay = false;

        if (wrapAround) {
            // Wraps modulo the size and always plays on: index 4 plus 1 in a queue of 5 becomes 0.
            currentIndex = queue != null ? currentIndex % queue.size() : -1;
            autoPlay = true;
        }
        else if (0 == repeatMode) {
            // Stop-at-end mode moves forward only while in range; past the last item the index
            // returns to the old one and playback pauses.
            if (currentIndex < queue.size()) {
                currentIndex = currentIndex % queue.size();
                autoPlay = true;
            }
            else {
                currentIndex = index;
                currentIndex = index % queue.size();
            }
        } else if (2 == repeatMode) {
            // Repeat-current mode ignores the step and replays the same item.
            autoPlay = true;
            currentIndex = index;
        }
        else if (1 == repeatMode) {
            autoPlay = true;
            // Repeat-all wraps just like wrapAround: index 4 plus 1 in 5 items goes to 0.
            currentIndex = currentIndex % queue.size();
        }

        if (autoPlay) {
            final MediaItemModel item = PlayQueue.this.getCurrentItem();
            // play still runs when no item resolves, using whatever source the player already had.
            if (item != null) PlayQueue.this.playback.setSource(item);
            PlayQueue.this.playback.play();
        } else playback.pause();

        PlayQueue.this.notifyItemChanged();
        PlayQueue.this.notifyQueueChanged();
    }

    public PlayQueue(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        this.playback = playback;
        this.listeners = new ArrayList<PlayQueueListener>();
        this.originalQueue = new ArrayList<>();
        this.queue = new ArrayList<>();
        final Playback.Callback callback = new Playback.Callback() {
            @Override
            public void onCompleted() {
                // Each completion steps forward one item without forced wraparound, so repeatMode
                // decides what plays next.
                advance(1, false);
            }
        };
        ((AudioPlayer) playback).setCallback(callback);
        
    }

    /**
     * rebuildQueue rewrites playingList in place from index+1 to the end. The current item and
     * everything before it stay untouched. The tail is either shuffled or sorted by each item's
     * original position.
     */
    public static final class PlayQueueHelper {
		// 播放队列rebuild
		public static final void rebuildQueue(ArrayList<MediaItemModel> originalList, ArrayList<MediaItemModel> playingList, int index, boolean shuffle, int splitIndex) {
			// decide which Songs to reshuffle
			Intrinsics.checkNotNullParameter(originalList, "originalList");
			Intrinsics.checkNotNullParameter(playingList, "playingList");
			final ArrayList resultList = new ArrayList();
			final int start = index + 1;
			final int size = playingList.size();
			if (start < size) {
				int i = start;
				while (true) {
					resultList.add(playingList.get(i));
					if (++i >= size) break;
				}
			}
			ArrayList sorting = new ArrayList(resultList);
			// mapping each song to its position in the original list, songs before splitIndex go after the rest
			final HashMap mapping = new HashMap(playingList.size() - index);
			int remaining = originalList.size();
			if (remaining > 0) {
				int i = 0;
				do {
					int next = i + 1;
					// With 6 items and splitIndex 2, items 0 and 1 map to 6 and 7 while items 2..5
					// keep 2..5, so the restored order is 2,3,4,5,0,1.
					if (i < splitIndex) {
						mapping.put(originalList.get(i), i + originalList.size());
					} else {
						final Object key = originalList.get(i);
						Intrinsics.checkNotNullExpressionValue(key, "originalList[i]");
						mapping.put(key, i);
					} if (--remaining <= 0) break;
					i = next;
				} while (true);
			}
			// replace sorting using mapping
			if (shuffle) {
				// shuffle
				final Random random = new Random();
				var newList = new ArrayList();
				int count = sorting.size();
				if (count > 0) {
					int i = 0;
					do {
						int next = i + 1;
						// Picks a random remaining element and removes it, so each tail item lands
						// in newList exactly once.
						final int nextInt = random.nextInt(sorting.size());
						newList.add(sorting.get(nextInt));
						sorting.remove(nextInt);
						if (next >= count) break;
						i = next;
					} while (true);
				}
				sorting = newList;
			} else {
				// Collections.sort is stable, so items that compare equal keep their current
				// relative order.
				Collections.sort(
					sorting,
					new PositionComparator(mapping)
				);
			} int playingSize = playingList.size();
			if (start < playingSize) {
				int position = start;
				do {
					final int next = position + 1;
					((ArrayList) playingList).set(position, sorting.get(position - index - 1));
					if (next >= playingSize) break;
					position = next;
				} while (true);
			}
			// release the mapping
			mapping.clear();
			
		}	
	}
}
