/*
 * Reuses one shared music database instance and exposes only its DAO. The instance is created on
 * first use under a lock, so several holders share a single database.
 */
package app.database;

import android.app.Application;

import androidx.database.MusicDatabase;

import app.music.dao.MusicDao;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseHolder {
	public final MusicDao database;
	
	public DatabaseHolder(Application application) {
		super();
		Intrinsics.checkNotNullParameter(application, "application");
		Intrinsics.checkNotNullParameter(application, "context");
		
		// lazily create the shared database instance (double-checked locking)
		MusicDatabase instance = MusicDatabase.Companion.getInstance();
		if (instance == null) {
			// Reading again under the lock stops two threads that both saw null from each building
			// a database.
			synchronized (MusicDatabase.Companion.getLock()) {
				instance = MusicDatabase.Companion.getInstance();
				if (instance == null) {
					instance = MusicDatabase.getDatabase(application);
					MusicDatabase.Companion.setInstance(instance);
				}
			}
		}
		// Only the DAO is kept, and every holder built after the first takes it from the same
		// stored database.
		this.database = instance.getMusicDao();
	}
}
