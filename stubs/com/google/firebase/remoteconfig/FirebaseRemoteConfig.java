/**
 * Stand-in for Firebase Remote Config: nothing is ever fetched, so every value is the in-app default
 * from the XML given to setDefaultsAsync, or "" for an unknown key. The real SDK gets the app's context
 * from a manifest provider at start-up; Robolectric, the host here, starts no manifest providers, so
 * the XML is read through the process's Application (ActivityThread.currentApplication()).
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads {@code <defaultsMap><entry><key/><value/></entry>...} from an XML resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("key")) {
                    key = parser.nextText();
                } else if (event == XmlPullParser.START_TAG && parser.getName().equals("value")) {
                    value = parser.nextText();
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("entry") && key != null && value != null) {
                    defaults.put(key, value);
                    key = null;
                    value = null;
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Real-time updates never come: there is no server. */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    }

    /** Completes successfully with false: no newer values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
