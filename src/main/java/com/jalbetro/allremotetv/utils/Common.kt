/*
 * Gathers app-wide helpers: a premium upsell dialog, navigation to the Wi-Fi device picker,
 * Firebase Remote Config setup, and getter/setter pairs over one private SharedPreferences file
 * named after the package. Every setter writes with apply(), so the disk write happens in the
 * background, but later getters in the same process already see the new value. The two saved
 * Remote slots are stored as Gson JSON strings. countRemote, isChannel and
 * test_native_full_screen_inter are in-memory fields shared by every caller.
 */
package com.jalbetro.allremotetv.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.appcompat.app.AlertDialog

import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.IapActivity
import com.jalbetro.allremotetv.activities.WifiActivity
import com.jalbetro.allremotetv.ads.RewardAds
import com.jalbetro.allremotetv.ads.RewardCallback
import com.jalbetro.allremotetv.databinding.DialogPremiumBinding
import com.jalbetro.allremotetv.model.Remote
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

object Common {
    /**
     * Inflates the premium layout into an AlertDialog and wires its three buttons. Each button
     * dismisses the dialog before it acts. clickWatchAds runs only when the reward flow reports
     * Dismiss and RewardAds.isSuccess is true at that moment; a failed ad runs nothing.
     */
    fun showPremiumDialog(activity: Activity, clickWatchAds: () -> Unit) {
        val binding = DialogPremiumBinding.inflate(activity.layoutInflater)
        val dialog = AlertDialog.Builder(activity).create()
        // A transparent window background lets the inflated layout's own background show in place
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setView(binding.root)
        dialog.show()

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvPremium.setOnClickListener {
            dialog.dismiss()
            activity.startActivity(Intent(activity, IapActivity::class.java))
        }

        binding.tvWatchAds.setOnClickListener {
            dialog.dismiss()
            RewardAds.showRewards(activity, object : RewardCallback {
                override fun Dismiss() {
                    if (RewardAds.isSuccess) {
                        clickWatchAds()
                    }
                }

                override fun Fail() {
                }
            })
        }
    }

    /**
     * getCountOpenMain returns 1 when no count has been stored yet, so the count starts at 1
     * rather than 0.
     */
    fun setCountOpenMain(context: Context, count: Int) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putInt("KEY_OPEN_MAIN_INT", count).apply()
    }

    fun getCountOpenMain(mContext: Context): Int {
        return mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE).getInt("KEY_OPEN_MAIN_INT", 1)
    }

    /**
     * These are not persisted, so each new process starts with 0 and false.
     */
    var countRemote = 0
    var isChannel = false

    fun gotoDevicePicker(activity: Activity) {
        val intent = Intent(activity, WifiActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Starts WifiActivity with the same plain intent as gotoDevicePicker; the two differ only in
     * name.
     */
    fun gotoDevicePickerFromCastClick(activity: Activity) {
        val intent = Intent(activity, WifiActivity::class.java)
        activity.startActivity(intent)
    }

    fun setFirstOpen(context: Context, open: Boolean) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putBoolean("KEY_OPEN", open).apply()
    }

    /**
     * Defaults to true, so a fresh install reads as a first open until false has been stored.
     */
    fun getFirstOpen(mContext: Context): Boolean {
        return mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE).getBoolean("KEY_OPEN", true)
    }

    fun setVibrate(context: Context, vibrate: Boolean) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putBoolean("KEY_VIBRATE", vibrate).apply()
    }

    /**
     * Vibration is off until enabled, and shakeItBaby checks this flag on every call.
     */
    fun getVibrate(mContext: Context): Boolean {
        return mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE).getBoolean("KEY_VIBRATE", false)
    }

    /**
     * Gives one 150 ms vibration at the device's default strength, but only while the vibrate
     * setting is true.
     */
    fun shakeItBaby(context: Context) {
        if (getVibrate(context)) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            val vibrationEffect: VibrationEffect =
                VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(vibrationEffect)
        }
    }

    /**
     * Returns "en" when no language code has been saved. The name, position and flag are kept
     * under separate keys, so setting one leaves the others unchanged.
     */
    fun getLang(mContext: Context): String? {
        return mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE).getString("KEY_LANG", "en")
    }

    fun setLang(context: Context, lang: String?) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit().putString("KEY_LANG", lang).apply()
    }

    fun getNameLanguage(mContext: Context): String? {
        return mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE).getString(
            "KEY_NAME_LANGUAGE", mContext.getString(R.string.english)
        )
    }

    fun setNameLanguage(context: Context, name: String?) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit().putString("KEY_NAME_LANGUAGE", name).apply()
    }

    fun setPosition(context: Context, position: Int) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit().putInt("KEY_POSITION", position).apply()
    }

    /**
     * Returns -1 when nothing is stored, which callers can tell apart from index 0.
     */
    fun getPosition(mContext: Context): Int {
        return mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
            .getInt("KEY_POSITION", -1)
    }

    fun getPreLanguageflag(mContext: Context): Int {
        return mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
            .getInt("KEY_FLAG", R.drawable.ic_english)
    }

    fun setPreLanguageflag(context: Context, flag: Int) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putInt("KEY_FLAG", flag).apply()
    }


    /**
     * Starts as "no" and is reassigned only by the update listener in initRemoteConfig, not by the
     * first fetch.
     */
    var test_native_full_screen_inter: String = "no"

    /**
     * Configures the shared FirebaseRemoteConfig instance, then starts fetchAndActivate and passes
     * its completion to listener. Firebase's Boolean result tells whether newly fetched values
     * were activated.
     */
    fun initRemoteConfig(listener: OnCompleteListener<Boolean>) {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A fetch within 3600 seconds (one hour) of the last one is answered from cache.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(
            3600L
        ).build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        mFirebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                test_native_full_screen_inter = Common.getStringRemoteConfig("test_native_full_screen_inter")
            }

            override fun onError(error: FirebaseRemoteConfigException) {}
        })
        // The listener fires on failure as well, so callers must check whether the task succeeded.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(listener)
    }


    /**
     * Reads the currently active value. Before any activation, this is the value from the XML
     * defaults.
     */
    fun getStringRemoteConfig(key: String): String {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        return mFirebaseRemoteConfig.getString(key)
    }

    /**
     * Serializes the Remote with Gson and overwrites the "device1" slot. setDevice2 does the same
     * for "device2".
     */
    fun setDevice1(
        context: Context,
        remote: Remote
    ) {
        val gson = Gson()
        val json = gson.toJson(remote)
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit()
            .putString(
                "device1",
                json
            )
            .apply()
    }

    /**
     * Parses the JSON written by setDevice1 back into a Remote. The result is nullable because the
     * slot may never have been written.
     */
    fun getDevice1(context: Context): Remote? {
        val json = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getString("device1", "")
        val gson = Gson()
        return gson.fromJson(json, Remote::class.java)
    }

    fun setDevice2(
        context: Context,
        remote: Remote
    ) {
        val gson = Gson()
        val json = gson.toJson(remote)
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit()
            .putString(
                "device2",
                json
            )
            .apply()
    }

    fun getDevice2(context: Context): Remote? {
        val json = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getString("device2", "")
        val gson = Gson()
        return gson.fromJson(json, Remote::class.java)
    }

    fun setIsSaveDevice1(context: Context, saveDevice1: Boolean) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .edit().putBoolean("isDevice1", saveDevice1).apply()
    }

    /**
     * Reads the "isDevice1" flag, which is true when it has never been set.
     */
    fun getIsSaveDevice1(mContext: Context): Boolean {
        return mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
            .getBoolean("isDevice1", true)
    }
}
