package app.ads;

import b.g.b.b.a.f0.a;
import b.g.b.b.a.p;

/**
 * Callbacks for the rewarded flow, added on top of those from p.
 */
public interface RewardedAdListener extends p {
    void onAdDismissed();

    void onRewardEarned(a reward);
}
