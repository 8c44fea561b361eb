/*
 * View model that writes track play data to the music database. Each update method launches a
 * coroutine in the view model's scope that calls one DAO method, so pending work is cancelled with
 * that scope when the view model is cleared. Each instance builds its own DatabaseHolder, but that
 * holder still reuses the single shared database. The nested factory is how screens obtain it with
 * an Application.
 */
package app.music.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.database.DatabaseHolder;
import app.music.model.TrackModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class MusicViewModel extends ViewModel {
	/**
	 * Set once in the constructor, and both launch calls read its DAO.
	 */
	public final DatabaseHolder databaseHolder;
	
	public MusicViewModel(Application application) {
		super();
		Intrinsics.checkNotNullParameter(application, "application");
		
		this.databaseHolder = new DatabaseHolder(application);
	}
	
	/**
	 * Counts one more play of the track in the view model's scope, storing the track first when it
	 * is new.
	 */
	public final Job updateTrackHit(TrackModel track) {
		return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, continuation) -> databaseHolder.database.updateTrack(track, continuation));
	}
	
	/**
	 * Stamps the track's last play time, which orders the recently played list.
	 */
	public final Job updateRecentlyPlayingTrack(String trackId, long time) {
		return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				(scope, continuation) -> databaseHolder.database.updateLastPlayTime(trackId, time, continuation));
	}
	
	public static final class MusicViewModelFactory implements ViewModelProvider.Factory {
		public final Application application;
		
		public MusicViewModelFactory(Application application) {
			super();
			Intrinsics.checkNotNullParameter(application, "application");
			
			this.application = application;
		}
		
		/**
		 * isAssignableFrom accepts MusicViewModel and its supertypes, so create(ViewModel.class)
		 * also returns a MusicViewModel, while an unrelated class throws IllegalArgumentException.
		 */
		@Override
		public <T extends ViewModel> T create(Class<T> modelClass) {
			Intrinsics.checkNotNullParameter(modelClass, "modelClass");
			
			if (!modelClass.isAssignableFrom(MusicViewModel.class)) {
				throw new IllegalArgumentException("Unable construct MusicViewModel");
			} else {
				return (T) new MusicViewModel(application);
			}
		}
	}
}
