/*
 * Loads native ads and binds the newest one into a layout's native_ads container, and for premium
 * users the container is hidden instead. loadAndShowNative renders as soon as its ad arrives,
 * while loadNative only adds to the shared list. showNative renders the last entry in the list and
 * starts another preload. Each load request starts on a new thread, and a shown ad gets a
 * paid-event listener that reports revenue to the logging helpers and Adjust.
 */
package com.jalbetro.allremotetv.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.jalbetro.allremotetv.R;
import com.jalbetro.allremotetv.utils.ExtensionsKt;
import com.jalbetro.allremotetv.utils.Prefs;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

/**
 * Loaded native ads collect in one static list and the newest is always shown. When another ad
 * loads, only the one before it (which may be on screen) is kept; older ones are destroyed.
 */
public class NativeLoadAds {
    private static final String NATIVE_ID = "YOUR_NATIVE_AD_UNIT_ID";
    private static final String NATIVE_TEST_ID = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Static and shared by every screen; loads append to the end, so the last element is the
     * newest.
     */
    private static final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    /**
     * There is no premium check here, so the ad is requested anyway, and showNative then hides the
     * container for premium users.
     */
    public static void loadAndShowNative(Context context, View rootView, String name) {
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Trimming before adding leaves at most two ads: with [A, B], a new C
                        // destroys A and gives [B, C].
                        dropOldAds();
                        nativeAds.add(nativeAd);
                        // showNative reads the last element, so it renders the ad just added; it
                        // also sets a paid listener, which the one below then replaces.
                        showNative(context, rootView, name);
                        nativeAd.setOnPaidEventListener(adValue -> {
                            try {
                                ExtensionsKt.initROAS(context, adValue.getValueMicros(), adValue.getCurrencyCode());
                                ExtensionsKt.LogFlurry(context, "Native_" + name, adValue.getValueMicros(), adValue.getCurrencyCode());

                                AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                                adRevenue.setRevenue((double) (adValue.getValueMicros() / (float) (1000000)), adValue.getCurrencyCode());
                                Adjust.trackAdRevenue(adRevenue);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }).build();
        // loadAd is called from a fresh thread, not the caller's.
        new Thread(() -> adLoader.loadAd(getAdRequest())).start();
    }


    /**
     * Preload only: the ad waits in nativeAds until the next showNative call picks it up.
     */
    public static void loadNative(Context context) {
        if (new Prefs(context).getPremium()) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        dropOldAds();
                        nativeAds.add(nativeAd);
                    }
                }).build();
        new Thread(() -> adLoader.loadAd(getAdRequest())).start();
    }

    public static void showNative(Context context, View rootView, String name) {
        if (new Prefs(context).getPremium()) {
            rootView.findViewById(R.id.native_ads).setVisibility(View.GONE);
            return;
        }
        if (nativeAds.size() == 0) {
            rootView.findViewById(R.id.native_ads).setVisibility(View.GONE);
        } else {
            // Show the most recently loaded ad and preload the next one.
            NativeAd nativeAd = nativeAds.get(nativeAds.size() - 1);
            nativeAd.setOnPaidEventListener(adValue -> {
                try {
                    ExtensionsKt.initROAS(context, adValue.getValueMicros(), adValue.getCurrencyCode());
                    ExtensionsKt.LogFlurry(context, "Native_" + name, adValue.getValueMicros(), adValue.getCurrencyCode());

                    AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                    adRevenue.setRevenue((double) (adValue.getValueMicros() / (float) (1000000)), adValue.getCurrencyCode());
                    Adjust.trackAdRevenue(adRevenue);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // Requesting the replacement now gives the next screen a fresher ad; when it arrives,
            // dropOldAds keeps this one, which may still be bound to the view, and destroys older
            // entries.
            loadNative(context);
            rootView.findViewById(R.id.loading).setVisibility(View.GONE);
            // With an ad available, the loading view is hidden and ad_view, found inside
            // native_ads, is revealed.
            NativeAdView adView = rootView.findViewById(R.id.native_ads).findViewById(R.id.ad_view);
            adView.setVisibility(View.VISIBLE);

            MediaView mediaView = adView.findViewById(R.id.ad_media);
            TextView headlineView = adView.findViewById(R.id.ad_headline);
            TextView bodyView = adView.findViewById(R.id.ad_body);
            TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
            ImageView iconView = adView.findViewById(R.id.ad_icon);

            // Each asset view is registered with the NativeAdView before setNativeAd at the end
            // binds this ad to them.
            adView.setMediaView(mediaView);
            adView.setHeadlineView(headlineView);
            adView.setBodyView(bodyView);
            adView.setCallToActionView(callToActionView);
            adView.setIconView(iconView);

            // A missing text asset becomes an empty string, so text from an earlier ad does not
            // stay in these views.
            headlineView.setText(nativeAd.getHeadline() != null ? nativeAd.getHeadline() : "");
            bodyView.setText(nativeAd.getBody() != null ? nativeAd.getBody() : "");
            callToActionView.setText(nativeAd.getCallToAction() != null ? nativeAd.getCallToAction() : "");

            CardView card_icon = adView.findViewById(R.id.cv_icon);
            // For the icon a drawable comes first, then a URI; with neither, the icon card is
            // hidden.
            if (nativeAd.getIcon() == null) {
                card_icon.setVisibility(View.GONE);
            } else {
                if (nativeAd.getIcon().getDrawable() != null) {
                    card_icon.setVisibility(View.VISIBLE);
                    iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                } else if (nativeAd.getIcon().getUri() != null) {
                    card_icon.setVisibility(View.VISIBLE);
                    iconView.setImageURI(nativeAd.getIcon().getUri());
                } else {
                    card_icon.setVisibility(View.GONE);
                }
            }

            adView.setNativeAd(nativeAd);
        }
    }

    /**
     * Destroys from the front, the oldest end, until one ad remains; an empty or one-entry list is
     * left as it is.
     */
    private static void dropOldAds() {
        while (nativeAds.size() > 1) {
            nativeAds.remove(0).destroy();
        }
    }

    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
