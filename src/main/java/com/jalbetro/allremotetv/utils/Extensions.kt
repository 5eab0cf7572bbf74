/*
 * Collects small top-level helpers: a readable device name, shortcuts for view visibility and a
 * wobble animation, a ContentObserver driven by a lambda, an SDK check, and analytics logging. The
 * revenue helpers take ad revenue in micros and divide it by 1,000,000 before reporting. initROAS
 * adds small amounts together in the default SharedPreferences and logs one Firebase event once
 * the sum reaches 0.01. LogFlurry reports each payment to Flurry and then to Firebase.
 */
package com.jalbetro.allremotetv.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.os.BuildCompat

import com.flurry.android.FlurryAgent
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.HashMap

/**
 * Leaves out a repeated brand. For manufacturer "abc", model "abc x1" gives "Abc x1" and model
 * "X1" gives "Abc X1". The prefix test is case-sensitive.
 */
fun getDeviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return if (model.startsWith(manufacturer)) {
        capitalize(model)
    } else {
        capitalize(manufacturer) + " " + model
    }
}

/**
 * Uppercases only the first character and leaves the rest untouched, so "hELLO" becomes "HELLO".
 */
fun capitalize(s: String): String {
    if (s.isEmpty()) {
        return ""
    }
    val first: Char = s[0]
    return if (Character.isUpperCase(first)) {
        s
    } else {
        Character.toUpperCase(first).toString() + s.substring(1)
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Swings the view between -7 and 7 degrees, taking 1.5 s per sweep, and reverses without end.
 */
fun View.rotateLeftAndRight() {
    val rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", -7f, 7f).apply {
        duration = 1500L
        interpolator = AccelerateDecelerateInterpolator()
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    rotateAnimator.start()
}

/**
 * Watches uri and every descendant URI. The returned observer is what callers later pass to
 * unregisterContentObserver. The no-argument Handler binds to the calling thread's Looper, so this
 * must be called on a Looper thread, which is where onChange then runs.
 */
fun ContentResolver.registerObserver(
    uri: Uri,
    observer: (selfChange: Boolean) -> Unit
): ContentObserver {
    val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            observer(selfChange)
        }
    }
    registerContentObserver(uri, true, contentObserver)
    return contentObserver
}

/**
 * For R it asks BuildCompat whether the device is at least R. For any other value the test is
 * strictly greater, so 29 gives false on API 29 and true on API 30.
 */
fun hasSdkHigherThan(sdk: Int): Boolean {
    if (Build.VERSION_CODES.R == sdk) {
        return BuildCompat.isAtLeastR()
    }

    return Build.VERSION.SDK_INT > sdk
}

/**
 * PNG maps to "png", and every other format maps to "jpg".
 */
fun getImageExtension(format: Bitmap.CompressFormat): String {
    return when (format) {
        Bitmap.CompressFormat.PNG -> IMAGE_EXTENSION_PNG
        else -> IMAGE_EXTENSION_JPG
    }
}

private const val IMAGE_EXTENSION_JPG = "jpg"
private const val IMAGE_EXTENSION_PNG = "png"
/**
 * Replace the ' https ' scheme of a url with ' http ', or prefix ' http:// ' when no scheme is given
 */
fun String.toHttp(): String {
    return when {
        startsWith("https") -> replaceFirst("https", "http")
        startsWith("http") -> this
        else -> "http://$this"
    }
}


/**
 * Sends the receiving Context's simple class name under "event", plus the type/value pair.
 */
fun Context.logEvent(eventName: String, type: String = "", value: String = "") {
    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    val bundle = Bundle()
    bundle.putString("event", this.javaClass.simpleName)
    bundle.putString(type, value)
    mFirebaseAnalytics.logEvent(eventName, bundle)
}

private const val MEGABYTE = 1000.0
private const val DATA_PATTERN = "MMM d, yyyy  •  HH:mm"

/*
 * Accumulates ad revenue (given in micros) and logs it as "Daily_Ads_Revenue"
 * once the cached sum reaches 0.01.
 */
fun Context.initROAS(revenue: Double, currency: String) {
    try {
        val mPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = mPreferences.edit()
        // With a cache of 0.004, 7000 micros add 0.007 for a total of 0.011, which reaches 0.01,
        // so it is logged and the cache resets to 0. 3000 micros would make 0.007, which is only
        // stored.
        val tRoasCache = (mPreferences.getFloat("TroasCache", 0f) + revenue / 1000000).toFloat()
        if (tRoasCache >= 0.01) {
            logTroasFirebaseAdRevenueEvent(tRoasCache, currency)
            editor.putFloat("TroasCache", 0f)
        } else {
            editor.putFloat("TroasCache", tRoasCache)
        }
        editor.apply()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Context.logTroasFirebaseAdRevenueEvent(tRoasCache: Float, currency: String) {
    try {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putDouble("value", tRoasCache.toDouble())
        bundle.putString("currency", currency)
        mFirebaseAnalytics.logEvent("Daily_Ads_Revenue", bundle)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun Context.logTroasFirebaseInAppRevenueEvent() {
    try {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putDouble("value", 18.0)
        bundle.putString("currency", "USD")
        mFirebaseAnalytics.logEvent("Daily_Inapp_Revenue", bundle)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun LogFlurry(context: Context, name: String?, revenue: Double, currency: String?) {
    val value = revenue / 1000000
    try {
        val eventParams: MutableMap<String?, String?> =
            HashMap()
        // A null name or currency throws at !!. The exception is caught below, and then neither
        // the Flurry payment nor the Firebase event is logged.
        FlurryAgent.logPayment(name!!, name, 1, value, currency!!, "123456789", eventParams)
        // Passes the revenue still in micros, because logRevenueToAdImpression divides it itself.
        logRevenueToAdImpression(context, name, revenue, currency)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

fun logRevenueToAdImpression(
    context: Context,
    name: String,
    revenue: Double,
    currency: String
) {
    val value = revenue / 1000000
    try {
        val params = Bundle()
        params.putString("ad_unit_name", name)
        params.putDouble("value", value)
        params.putString("currency", currency)

        // Get FirebaseAnalytics instance using the provided context
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // Log the event
        firebaseAnalytics.logEvent("ad_impression", params)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
