/*
 * Rewarded contract with Activity-driven load and show, plus isReady and destroy. On top of the
 * AdNetworkListener inherited from AdNetwork it keeps a separate RewardedAdListener for dismissal
 * and reward callbacks, and its RewardedModel. Both are set after construction and are null until
 * then.
 */
package app.ads.base;

import android.app.Activity;

import app.ads.RewardedAdListener;
import app.ads.config.model.RewardedModel;

public abstract class RewardedAd extends AdNetwork {
    private RewardedAdListener rewardedAdListener;
    private RewardedModel rewardedAdModel;

    public abstract void destroy();

    public final RewardedAdListener getRewardedAdListener() {
        return this.rewardedAdListener;
    }

    public final RewardedModel getRewardedAdModel() {
        return this.rewardedAdModel;
    }

    public abstract boolean isReady();

    public abstract boolean load(Activity activity);

    public final void setRewardedAdListener(RewardedAdListener rewardedAdListener) {
        this.rewardedAdListener = rewardedAdListener;
    }

    public final void setRewardedAdModel(RewardedModel rewardedModel) {
        this.rewardedAdModel = rewardedModel;
    }

    public abstract boolean show(Activity activity);
}
