package com.jalbetro.allremotetv.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalbetro.allremotetv.utils.Prefs;

/**
 * Holds one app-open ad in static state, for the splash and for OpenAdsHelper. A loaded ad expires
 * after four hours, like the interstitial.
 */
public class OpenAds {
    private static final String OPEN_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
    private static final String OPEN_TEST_ID = "ca-app-pub-3940256099942544/9257395921";
    private static final long EXPIRY_MS = 4 * 3600000L;
    private static AppOpenAd appOpenAd;
    private static boolean isLoading;
    private static boolean isShowing;
    private static long loadTime;

    /**
     * Loads an ad. onDone runs once: when the load succeeds or fails, or at once for premium users,
     * while a load is running or when a usable ad is already held.
     */
    public static void initOpenAds(Activity activity, Callback onDone) {
        if (new Prefs(activity).getPremium() || isLoading || isCanShowOpenAds()) {
            onDone.callback();
            return;
        }
        isLoading = true;
        AppOpenAd.load(activity, OPEN_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                isLoading = false;
                appOpenAd = ad;
                loadTime = System.currentTimeMillis();
                onDone.callback();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoading = false;
                appOpenAd = null;
                onDone.callback();
            }
        });
    }

    public static boolean isCanShowOpenAds() {
        return appOpenAd != null && !isShowing && System.currentTimeMillis() - loadTime < EXPIRY_MS;
    }

    /**
     * Shows the held ad; onDone runs when it closes or fails to show, or at once when none can be
     * shown. Each ad is shown once.
     */
    public static void showOpenAds(Activity activity, Callback onDone) {
        if (!isCanShowOpenAds()) {
            onDone.callback();
            return;
        }
        AppOpenAd ad = appOpenAd;
        ad.setOnPaidEventListener(AdRevenue.logger(activity, "OpenAds"));
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                isShowing = false;
                appOpenAd = null;
                // No interstitial straight after an app-open ad.
                InterAds.startDelay();
                onDone.callback();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                isShowing = false;
                appOpenAd = null;
                onDone.callback();
            }
        });
        isShowing = true;
        ad.show(activity);
    }
}
