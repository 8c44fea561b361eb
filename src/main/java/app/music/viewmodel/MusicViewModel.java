package app.music.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.database.DatabaseHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModel that keeps a DatabaseHolder, so the DAO is fetched once per view model instance.
 */
public final class MusicViewModel extends ViewModel {
	public final DatabaseHolder databaseHolder;
	
	public MusicViewModel(Application application) {
		super();
		Intrinsics.checkNotNullParameter(application, "application");
		
		this.databaseHolder = new DatabaseHolder(application);
	}
	
	/**
	 * Factory needed because the platform can only build a view model with a no-argument
	 * constructor, and this one takes the Application.
	 */
	public static final class MusicViewModelFactory implements ViewModelProvider.Factory {
		public final Application application;
		
		public MusicViewModelFactory(Application application) {
			super();
			Intrinsics.checkNotNullParameter(application, "application");
			
			this.application = application;
		}
		
		@Override
		public <T extends ViewModel> T create(Class<T> modelClass) {
			Intrinsics.checkNotNullParameter(modelClass, "modelClass");
			
			// Accepts only MusicViewModel or one of its supertypes. Any other requested class
			// throws instead of getting a wrongly typed instance.
			if (!modelClass.isAssignableFrom(MusicViewModel.class)) {
				throw new IllegalArgumentException("Unable construct MusicViewModel");
			} else {
				return (T) new MusicViewModel(application);
			}
		}
	}
}
