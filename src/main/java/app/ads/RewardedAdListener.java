package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Callbacks for the rewarded flow, added on top of those from OnUserEarnedRewardListener.
 */
public interface RewardedAdListener extends OnUserEarnedRewardListener {
    void onAdDismissed();

    void onRewardEarned(RewardItem reward);
}
