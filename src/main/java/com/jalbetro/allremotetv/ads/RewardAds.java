package com.jalbetro.allremotetv.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jalbetro.allremotetv.utils.Prefs;

/**
 * Rewarded ads, loaded on demand (nothing is preloaded).
 */
public class RewardAds {
    private static final String REWARD_ID = "YOUR_REWARDED_AD_UNIT_ID";
    private static final String REWARD_TEST_ID = "ca-app-pub-3940256099942544/5224354917";
    /** Whether the reward of the last showRewards call was earned; read in RewardCallback.Dismiss. */
    public static boolean isSuccess;

    /**
     * Loads and shows a rewarded ad. Dismiss runs when the ad closes, Fail when it cannot load or
     * show. Premium users get the reward without an ad.
     */
    public static void showRewards(Activity activity, RewardCallback callback) {
        isSuccess = false;
        if (new Prefs(activity).getPremium()) {
            isSuccess = true;
            callback.Dismiss();
            return;
        }
        RewardedAd.load(activity, REWARD_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardedAd.setOnPaidEventListener(AdRevenue.logger(activity, "Reward"));
                rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        callback.Dismiss();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        callback.Fail();
                    }
                });
                rewardedAd.show(activity, rewardItem -> isSuccess = true);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                callback.Fail();
            }
        });
    }
}
