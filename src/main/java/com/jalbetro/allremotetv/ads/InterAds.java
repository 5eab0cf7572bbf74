/*
 * Loads and shows one full-screen interstitial ad through static state, and a premium flag in
 * Prefs skips both paths by running the callback at once. loadInterAds fills mInterstitialAd and
 * stamps loadTimeAd. showAdsBreak asks isCanShowAds, then either shows the ad or runs the callback
 * directly, so the caller's callback is the signal to continue. On dismissal the ad is cleared,
 * startDelay blocks further shows for thirty seconds, and a fresh load begins with no callback.
 * When the test flag is not "no", a full-screen dialog follows the ad and the caller's callback
 * waits for that dialog to be dismissed.
 */
package com.jalbetro.allremotetv.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.jalbetro.allremotetv.utils.Common;
import com.jalbetro.allremotetv.utils.ExtensionsKt;
import com.jalbetro.allremotetv.utils.Prefs;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

/**
 * Holds one interstitial in static state shared across the app. A load is skipped while another
 * load or a show is in progress, and a show needs a loaded ad no older than four hours and
 * flagShowAds not 0.
 */
public class InterAds {
    private static final String INTER_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static final String INTER_TEST_ID = "ca-app-pub-3940256099942544/1033173712";
    /**
     * The one cached ad, where null means nothing is loaded; it is nulled at the start of each
     * load, after a failed load or show, and after dismissal.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * True from the call to InterstitialAd.load until either load callback fires, and it blocks
     * both loading and showing meanwhile.
     */
    private static boolean isLoading;
    private static boolean isShowing;
    private static long loadTimeAd;
    /**
     * 1 allows showing and 0 blocks it; it is public, so other code can also write it, and the
     * runnable below resets it to 1.
     */
    public static int flagShowAds = 1;
    /**
     * Built on the main looper, so the reset of flagShowAds runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable runnable = () -> flagShowAds = 1;

    /**
     * When a callback is given it runs once: at once for premium users or when a load is not
     * allowed, otherwise from onAdLoaded or onAdFailedToLoad. Passing null, as the dismissal path
     * does, just preloads.
     */
    public static void loadInterAds(Context context, final Callback callback) {
        if (new Prefs(context).getPremium()) {
            if (callback != null) {
                callback.callback();
            }
            return;
        }
        if (isCanLoadAds()) {
            // Cleared before the request so an expired ad cannot be shown while its replacement
            // loads; isLoading also blocks isCanShowAds until a load callback arrives.
            mInterstitialAd = null;
            isLoading = true;
            InterstitialAd.load(context, INTER_ID,
                    getAdRequest(), new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            mInterstitialAd = interstitialAd;
                            isLoading = false;
                            // Load time in epoch milliseconds, which isAdsOverdue compares against
                            // the four-hour limit.
                            loadTimeAd = (new Date()).getTime();
                            if (callback != null) {
                                callback.callback();
                            }
                            // showAdsFull installs its own paid listener before showing, and that
                            // listener replaces this one.
                            interstitialAd.setOnPaidEventListener(adValue -> {
                                try {
                                    ExtensionsKt.initROAS(context, adValue.getValueMicros(), adValue.getCurrencyCode());
                                    ExtensionsKt.LogFlurry(context, "Inter", adValue.getValueMicros(), adValue.getCurrencyCode());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            mInterstitialAd = null;
                            isLoading = false;
                            if (callback != null) {
                                callback.callback();
                            }
                        }
                    });
        } else {
            if (callback != null) {
                callback.callback();
            }
        }
    }

    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * A load is allowed only when nothing is loading or showing and the cache is empty or expired,
     * so a fresh ad is kept rather than reloaded.
     */
    private static boolean isCanLoadAds() {
        if (isLoading) {
            return false;
        }

        if (isShowing) {
            return false;
        }

        if (mInterstitialAd == null) {
            return true;
        }

        return isAdsOverdue();
    }

    /**
     * Every condition must pass. Within 30 seconds of a dismissal, flagShowAds is 0 and this
     * returns false.
     */
    public static boolean isCanShowAds() {
        if (isLoading) {
            return false;
        }

        if (isShowing) {
            return false;
        }

        if (flagShowAds == 0) {
            return false;
        }

        if (mInterstitialAd == null) {
            return false;
        }

        return !isAdsOverdue();
    }

    // A loaded ad is treated as expired after four hours.
    private static boolean isAdsOverdue() {
        long numMilliSecondsPerHour = 3600000;
        // Example: loaded at 10,000 ms and checked at 14,420,000 ms gives 14,410,000, which is
        // above 14,400,000 (4 × 3,600,000), so the ad is overdue. Before any load loadTimeAd is 0,
        // so callers test mInterstitialAd for null first.
        long dateDifference = (new Date()).getTime() - loadTimeAd;
        return dateDifference > numMilliSecondsPerHour * 4;
    }


    /**
     * The else branch calls callback without a null check, so callers must pass one; the premium
     * check is repeated inside showAdsFull.
     */
    public static void showAdsBreak(AppCompatActivity activity, String name, Callback callback) {
        if (isCanShowAds()) {
            showAdsFull(activity, name, callback);
        } else {
            callback.callback();
        }
    }

    private static void showAdsFull(final AppCompatActivity activity, String name, final Callback callback) {
        if (new Prefs(activity).getPremium()) {
            callback.callback();
            return;
        }
        // Set before the ad reports it is shown, so a second break in the meantime goes straight
        // on with its own callback.
        isShowing = true;
        FullScreenDialog fullScreenDialog = new FullScreenDialog();
        // All ad calls are posted to the UI thread, and mInterstitialAd is read inside run, so it
        // must still be non-null when run executes.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mInterstitialAd.setOnPaidEventListener(adValue -> {
                    try {
                        ExtensionsKt.initROAS(activity, adValue.getValueMicros(), adValue.getCurrencyCode());
                        ExtensionsKt.LogFlurry(activity, "Inter_" + name, adValue.getValueMicros(), adValue.getCurrencyCode());

                        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                        // Converts micros to currency units: 2,500,000 micros divided by 1,000,000
                        // gives 2.5.
                        adRevenue.setRevenue((double) (adValue.getValueMicros() / (float) (1000000)), adValue.getCurrencyCode());
                        Adjust.trackAdRevenue(adRevenue);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // Dropping the ad lets the next loadInterAds start at once, because
                        // isCanLoadAds returns true for a null ad.
                        mInterstitialAd = null;
                        isShowing = false;
                        callback.callback();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        isShowing = true;
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        isShowing = false;
                        mInterstitialAd = null;
                        // isShowing and mInterstitialAd must be reset before loadInterAds, or
                        // isCanLoadAds would refuse the reload, either for a show in progress or
                        // for an ad that has not expired.
                        startDelay();
                        loadInterAds(activity, null);

                        // "no" means the caller continues at once; any other value routes the
                        // callback through the dismissal of the full-screen dialog.
                        if (Common.INSTANCE.getTest_native_full_screen_inter().equals("no")) {
                            if (callback != null) {
                                callback.callback();
                            }
                        } else {
                            try {
                                // A null dialog means the fragment from the delayed post below was
                                // not created; then, or if anything throws, the callback runs
                                // directly so the caller still continues.
                                if (fullScreenDialog.getDialog() != null) {
                                    fullScreenDialog.start();
                                    fullScreenDialog.requireDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            if (callback != null) {
                                                fullScreenDialog.dismiss();
                                                callback.callback();
                                            }
                                        }
                                    });
                                } else {
                                    if (callback != null) {
                                        callback.callback();
                                    }
                                }
                            } catch (Exception e) {
                                if (callback != null) {
                                    callback.callback();
                                }
                            }
                        }
                    }
                });
                mInterstitialAd.show(activity);
                if (!Common.INSTANCE.getTest_native_full_screen_inter().equals("no")) {
                    // The dialog is shown 300 ms after show is called, and any exception from
                    // showing it is swallowed.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                fullScreenDialog.show(activity.getSupportFragmentManager(), "FullScreenDialog");
                            } catch (Exception e) {

                            }
                        }
                    }, 300);
                }
            }
        });
    }

    public static boolean isShowing() {
        return isShowing;
    }

    /**
     * Removing the pending reset first means a second dismissal restarts the 30,000 ms window
     * instead of queuing another reset.
     */
    public static void startDelay() {
        flagShowAds = 0;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 30000);
    }

    /**
     * Re-enables showing at once; removeCallbacksAndMessages(null) drops everything queued on this
     * shared handler, the pending reset included.
     */
    public static void clearFlag() {
        flagShowAds = 1;
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
    }
}
