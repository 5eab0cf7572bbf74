/*
 * Keeps the premium flag and integer counters in the private "prefs" preferences file, and reads
 * fall back to a default when a key is absent. Writes use apply, so the file is saved in the
 * background while later reads already see the new value.
 */
package com.jalbetro.allremotetv.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The premium flag and counters, in their own preferences file so their keys never meet Common's.
 */
public class Prefs {
    private static final String KEY_PREMIUM = "premium";
    private final SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public boolean getPremium() {
        return preferences.getBoolean(KEY_PREMIUM, false);
    }

    /**
     * Same stored value as getPremium: false until setPremium(true) has run.
     */
    public boolean isPremium() {
        return getPremium();
    }

    public void setPremium(boolean premium) {
        preferences.edit().putBoolean(KEY_PREMIUM, premium).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
