/*
 * Keeps at most one preloaded native ad in a static field and renders it into the full-screen
 * template. loadNative fills the field from an AdLoader callback, and isLoaded reports whether it
 * is filled. showNative takes the ad out, starts loading its replacement and binds it to the views
 * of a NativeFullScreenBinding. Premium users never load, so isLoaded stays false for them.
 */
package com.jalbetro.allremotetv.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalbetro.allremotetv.databinding.NativeFullScreenBinding;
import com.jalbetro.allremotetv.utils.Prefs;

/**
 * Holds one native ad for the full-screen template that FullScreenDialog shows after an
 * interstitial. Each ad is shown once, and showing it preloads the next.
 */
public class NativeFullScreen {
    private static final String NATIVE_FULL_ID = "YOUR_NATIVE_FULL_SCREEN_AD_UNIT_ID";
    private static final String NATIVE_FULL_TEST_ID = "ca-app-pub-3940256099942544/2247696110";
    private static NativeAd nativeAd;

    /**
     * Each ad that arrives overwrites the held one, so two overlapping loads leave whichever
     * finished last; the request itself is started on a new thread.
     */
    public static void loadNative(Context context) {
        if (new Prefs(context).getPremium()) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_FULL_ID)
                .forNativeAd(ad -> nativeAd = ad)
                .build();
        new Thread(() -> adLoader.loadAd(new AdRequest.Builder().build())).start();
    }

    public static boolean isLoaded() {
        return nativeAd != null;
    }

    /** Fills the template with the held ad; call only when isLoaded. */
    public static void showNative(Context context, NativeFullScreenBinding binding, String name) {
        // The field is cleared before loadNative so isLoaded turns false until the replacement
        // arrives, and the ad being shown can't be handed out a second time.
        NativeAd ad = nativeAd;
        nativeAd = null;
        loadNative(context);
        // Paid events are tagged per caller; a name of Splash gives the tag NativeFull_Splash.
        ad.setOnPaidEventListener(AdRevenue.logger(context, "NativeFull_" + name));

        binding.loading.setVisibility(View.GONE);
        binding.adView.setVisibility(View.VISIBLE);
        binding.adView.setMediaView(binding.adMedia);
        binding.adView.setHeadlineView(binding.adHeadline);
        binding.adView.setBodyView(binding.adBody);
        binding.adView.setCallToActionView(binding.adCallToAction);
        binding.adView.setIconView(binding.adIcon);

        binding.adHeadline.setText(ad.getHeadline() != null ? ad.getHeadline() : "");
        binding.adBody.setText(ad.getBody() != null ? ad.getBody() : "");
        binding.adCallToAction.setText(ad.getCallToAction() != null ? ad.getCallToAction() : "");
        NativeAd.Image icon = ad.getIcon();
        // The icon prefers a ready drawable, then a URI; with neither, the whole icon card is
        // hidden instead of leaving an empty frame.
        if (icon != null && icon.getDrawable() != null) {
            binding.adIcon.setImageDrawable(icon.getDrawable());
        } else if (icon != null && icon.getUri() != null) {
            binding.adIcon.setImageURI(icon.getUri());
        } else {
            binding.cvIcon.setVisibility(View.GONE);
        }

        // setNativeAd comes after every asset view is registered and filled, so the ad view is
        // bound to the finished layout.
        binding.adView.setNativeAd(ad);
    }
}
