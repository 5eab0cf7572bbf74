package com.jalbetro.allremotetv.ads;

/**
 * Outcome of RewardAds.showRewards: exactly one of the two runs per call.
 */
public interface RewardCallback {
    /** The ad was closed; RewardAds.isSuccess tells whether the reward was earned. */
    void Dismiss();

    /** No ad could be loaded or shown. */
    void Fail();
}
