package com.jalbetro.allremotetv.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.jalbetro.allremotetv.activities.SplashActivity;
import com.jalbetro.allremotetv.utils.Prefs;

/**
 * Shows an app-open ad each time the app comes back to the foreground (its first started activity
 * after none was started), except over the splash, over another ad, or for premium users. With no
 * ad ready it loads one for the next time, and it reloads after each show.
 */
public class OpenAdsHelper implements Application.ActivityLifecycleCallbacks {
    /** Set false just before leaving the app on purpose; the next return then shows no ad. */
    public static boolean isEnableAds = true;
    private int startedActivities;
    private boolean changingConfigurations;

    public void setup(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // An activity recreated for a configuration change is no return to the foreground.
        if (++startedActivities == 1 && !changingConfigurations) {
            onForeground(activity);
        }
        changingConfigurations = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        changingConfigurations = activity.isChangingConfigurations();
    }

    private void onForeground(Activity activity) {
        if (!isEnableAds) {
            isEnableAds = true;
            return;
        }
        if (activity instanceof SplashActivity || InterAds.isShowing() || new Prefs(activity).getPremium()) {
            return;
        }
        if (OpenAds.isCanShowOpenAds()) {
            OpenAds.showOpenAds(activity, () -> OpenAds.initOpenAds(activity, () -> {
            }));
        } else {
            OpenAds.initOpenAds(activity, () -> {
            });
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
