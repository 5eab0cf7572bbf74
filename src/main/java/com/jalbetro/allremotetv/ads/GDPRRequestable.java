package com.jalbetro.allremotetv.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * The consent step of the splash. No consent form is bundled, so a request starts Mobile Ads and
 * reports completion at once. One shared instance, so a listener set through one
 * getGdprRequestable call is heard by the request made through the next.
 */
public class GDPRRequestable {
    private static GDPRRequestable instance;
    private Context context;
    private OnRequestGDPRCompleted listener;

    public interface OnRequestGDPRCompleted {
        void onRequestGDPRCompleted();
    }

    public static GDPRRequestable getGdprRequestable(Activity activity) {
        if (instance == null) {
            instance = new GDPRRequestable();
        }
        instance.context = activity.getApplicationContext();
        return instance;
    }

    public void setOnRequestGDPRCompleted(OnRequestGDPRCompleted listener) {
        this.listener = listener;
    }

    /** Runs the listener once; it is then dropped, so the shared instance holds no finished screen. */
    public void requestGDPR() {
        MobileAds.initialize(context);
        OnRequestGDPRCompleted completed = listener;
        listener = null;
        if (completed != null) {
            completed.onRequestGDPRCompleted();
        }
    }
}
