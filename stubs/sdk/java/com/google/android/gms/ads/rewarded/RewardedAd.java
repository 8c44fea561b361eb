/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.rewarded.RewardedAd): the
 * reward (the served creative's "reward_type" and "reward_amount") is earned when the user has
 * watched the ad to its close. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.Map;

public class RewardedAd extends FullScreenAd {
    RewardedAd(String adUnitId, Map<String, String> assets) {
        super(adUnitId, assets);
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback callback) {
        load(adUnitId, assets -> new RewardedAd(adUnitId, assets), callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        String type = assets.getOrDefault("reward_type", "");
        int amount = Integer.parseInt(assets.getOrDefault("reward_amount", "0"));
        present(() -> listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return amount;
            }

            @Override
            public String getType() {
                return type;
            }
        }));
    }
}
