/*
 * Holds one Context in a volatile field, so a value written on one thread is seen by readers on
 * others, beside a copy-on-write set of ContextListener objects that can be iterated while
 * listeners are added or removed, and that ignores duplicate entries.
 */
package app.context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
	public volatile Context context;
	public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();
}
