/*
 * Sets up process-wide services when the app process starts: cast handling, the default Realm
 * database, Adjust tracking, Play Billing and open ads. The object stores itself in the companion
 * while it is being constructed, so get() works from any code that runs after the Application
 * exists. Activity lifecycle callbacks apply the saved language to each new activity and forward
 * resume and pause to Adjust. The premium check runs asynchronously, so Prefs.isPremium may not be
 * updated yet when the first activity starts.
 */
package com.jalbetro.allremotetv

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.jalbetro.allremotetv.ads.OpenAdsHelper
import com.jalbetro.allremotetv.utils.CastManager
import com.jalbetro.allremotetv.utils.Common
import com.jalbetro.allremotetv.utils.Prefs

import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.Locale

class AppApplication: Application() {

    companion object {
        /**
         * lateinit, so reading it before the Application is constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance : AppApplication
        fun get(): AppApplication{
            return instance
        }
    }

    /**
     * Stays null until onCreate builds it; every use goes through ?. and does nothing while it is
     * null.
     */
    private var billingClient: BillingClient? = null

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult: BillingResult, purchases: List<Purchase>? -> }

    init{
        // init runs during construction, before onCreate, so instance is already set when onCreate
        // and later components run.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        CastManager.register(applicationContext)
        // Realm.init must come before setDefaultConfiguration; compactOnLaunch shrinks the file
        // when it is first opened, and allowWritesOnUiThread permits synchronous writes on the
        // main thread.
        Realm.init(this)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .compactOnLaunch()
                .allowWritesOnUiThread(true)
                .build()
        )


        Adjust.onCreate(AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION))
        // Only activities created after this registration get the locale and Adjust callbacks.
        this.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        // Must follow the builder above; with billingClient still null the whole check would be
        // skipped.
        checkSubscription()


        OpenAdsHelper().setup(this)
    }


    /**
     * Connects to billing and queries subscriptions; if none is PURCHASED, it queries one-time
     * products instead. Example: subscriptions hold one PENDING purchase, so isPremium becomes
     * false and the INAPP query runs, and a PURCHASED item there sets it to true. A non-OK
     * response at either step leaves the flag as it stood before that step.
     */
    private fun checkSubscription() {
        val prefs = Prefs(this)

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient?.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                    ) { responseCode: BillingResult, productDetailsList: MutableList<Purchase> ->
                        if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                            // An empty list gives false, which overwrites any earlier true.
                            prefs.isPremium = productDetailsList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                            // no subscription: fall back to one-time purchases
                            if (!prefs.isPremium) {
                                billingClient?.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                                ) { responseCode: BillingResult, productDetailsList: MutableList<Purchase> ->
                                    if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                                        // Reached only after the subscription query has already
                                        // stored false.
                                        prefs.isPremium = productDetailsList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }

    private class AdjustLifecycleCallbacks: ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Runs for every activity as it is created, so strings that activity loads
                // afterwards use the saved language.
                val lang = Common.getLang(activity).toString()
            Log.d("TAG====", "onActivityCreated: $lang")
            val myLocale = Locale(lang)
                   // setDefault changes the locale for the whole process, not just this activity.
                   Locale.setDefault(myLocale)
                   val config: Configuration = activity.resources.getConfiguration()
                   config.setLocale(myLocale)
                   activity.resources.updateConfiguration(config, activity.resources.getDisplayMetrics())
        }
        override fun onActivityResumed(activity: Activity) {
            // Together with onPause, this lets Adjust track when the app is in the foreground.
            Adjust.onResume()
        }
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }
        override fun onActivityStopped(activity: Activity) {
        }
        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {

        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }
}
