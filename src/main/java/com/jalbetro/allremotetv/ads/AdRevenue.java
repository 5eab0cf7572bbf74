/*
 * Builds the paid-event listener that the ad classes attach. Each paid event goes to the ROAS and
 * Flurry helpers with its micros value and currency code. It then goes to Adjust as admob_sdk
 * revenue in whole currency units. Any exception from these reports is printed and swallowed, so
 * it never reaches the ad SDK.
 */
package com.jalbetro.allremotetv.ads;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.jalbetro.allremotetv.utils.ExtensionsKt;

/**
 * Paid-event reporting shared by the ad classes: Firebase ROAS, Flurry and Adjust, as InterAds and
 * NativeLoadAds report theirs.
 */
final class AdRevenue {
    private AdRevenue() {
    }

    static OnPaidEventListener logger(Context context, String name) {
        return adValue -> {
            try {
                ExtensionsKt.initROAS(context, adValue.getValueMicros(), adValue.getCurrencyCode());
                ExtensionsKt.LogFlurry(context, name, adValue.getValueMicros(), adValue.getCurrencyCode());

                AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                // Micros to units: for example, 1,500,000 micros becomes 1.5.
                adRevenue.setRevenue((double) (adValue.getValueMicros() / (float) (1000000)), adValue.getCurrencyCode());
                Adjust.trackAdRevenue(adRevenue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }
}
