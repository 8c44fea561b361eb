/*
 * Open-ad contract that loads and shows through an Activity, reports isLoading and isReady, and is
 * released with destroy. Besides its OpenModel it holds an Application reference. Both are plain
 * setter-filled fields with no checks and stay null until set.
 */
package app.ads.base;

import android.app.Activity;
import android.app.Application;

import app.ads.config.model.OpenModel;

public abstract class OpenAd extends AdNetwork {
    private Application application;
    private OpenModel openModel;

    public abstract void destroy();

    public final Application getApplication() {
        return this.application;
    }

    public final OpenModel getOpenModel() {
        return this.openModel;
    }

    public abstract boolean isLoading();

    public abstract boolean isReady();

    public abstract boolean load(Activity activity);

    public final void setApplication(Application application) {
        this.application = application;
    }

    public final void setOpenModel(OpenModel openModel) {
        this.openModel = openModel;
    }

    public abstract boolean show(Activity activity);
}
