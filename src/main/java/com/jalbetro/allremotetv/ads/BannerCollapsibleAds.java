/*
 * Puts an anchored adaptive banner into the activity's fl_banner container. For premium users the
 * container is hidden and nothing loads. Otherwise a loading layout is inflated into the container
 * and an AdView is added to its inner container. The ad's width is the screen width in dp, and its
 * paid events go through AdRevenue under Banner_ plus the screen name. On load the loading text
 * and placeholder view are hidden; on failure the whole container is hidden.
 */
package com.jalbetro.allremotetv.ads;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.jalbetro.allremotetv.R;
import com.jalbetro.allremotetv.databinding.BannerSmartBinding;
import com.jalbetro.allremotetv.utils.Prefs;

/**
 * A collapsible adaptive banner in the activity's fl_banner container. The container is hidden for
 * premium users and when no ad loads.
 */
public class BannerCollapsibleAds {
    private static final String BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";
    private static final String BANNER_TEST_ID = "ca-app-pub-3940256099942544/2014213617";

    /** Call after setContentView. */
    public static void loadBannerAds(Activity activity, String name) {
        // The layout must contain fl_banner; otherwise this returns null and the next use throws.
        FrameLayout flBanner = activity.findViewById(R.id.fl_banner);
        if (new Prefs(activity).getPremium()) {
            flBanner.setVisibility(View.GONE);
            return;
        }
        // Clearing first means a second call on the same activity replaces the banner instead of
        // stacking a second one.
        flBanner.removeAllViews();
        BannerSmartBinding binding = BannerSmartBinding.inflate(activity.getLayoutInflater(), flBanner, true);

        AdView adView = new AdView(activity);
        adView.setAdUnitId(BANNER_ID);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp: for example, 1080 px at density 2.75 gives 392 dp after the int cast.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (metrics.widthPixels / metrics.density)));
        binding.adViewContainer.addView(adView);
        adView.setOnPaidEventListener(AdRevenue.logger(activity, "Banner_" + name));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                binding.tvLoading.setVisibility(View.GONE);
                binding.viewD.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The whole banner area is hidden rather than leaving the loading layout on
                // screen.
                flBanner.setVisibility(View.GONE);
            }
        });

        // Requests the collapsible form, anchored at the bottom.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }
}
