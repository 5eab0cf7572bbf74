/*
 * Sells subscriptions and a one-time purchase through Google Play Billing, and restores them. Each
 * onResume builds a new BillingClient with this activity as its purchase listener and connects it;
 * once setup succeeds, showProducts queries subscription and in-app product details, stores them
 * in productDetailsList and writes their prices into the views. Tapping a plan finds its details
 * by product id and launches a billing flow, and the result arrives in onPurchasesUpdated, which
 * acknowledges purchases, sets the premium flag in Prefs and moves to MainActivity. A cancelled
 * purchase shows a timed flash-sale dialog once, and onStop ends the connection opened in
 * onResume.
 */
package com.jalbetro.allremotetv.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivityIapBinding
import com.jalbetro.allremotetv.databinding.DialogFlashSaleBinding
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.logEvent
import com.jalbetro.allremotetv.utils.visible

/**
 * Because it is passed to setListener in onResume, every result of a flow launched from here comes
 * back to onPurchasesUpdated.
 */
class IapActivity : BaseActivity(), PurchasesUpdatedListener {
    /**
     * Replaced with a new client in every onResume, so the methods below assume onResume has
     * already run; onStop checks isInitialized before ending the connection.
     */
    lateinit var billingClient: BillingClient
    private lateinit var binding: ActivityIapBinding
    /**
     * Set to true the first time the flash-sale dialog is shown and never reset, so later
     * cancellations in the same activity instance do not show it again.
     */
    private var isShowDialog = false
    /**
     * Filled by both product-detail callbacks in showProducts and searched by productId in the
     * click handlers, so a tap before the queries return finds nothing and launches no flow.
     * Entries are appended with addAll and never removed.
     */
    private var productDetailsList = ArrayList<ProductDetails>()

    /**
     * These ids are sent in the product queries and compared with ProductDetails.productId:
     * YEARLY, MONTHLY and YEARLY_SALE are queried as subscriptions, LIFETIME as a one-time in-app
     * product.
     */
    private val YEARLY = "remote_yearly"
    private val MONTHLY = "remote_monthly"
    private val LIFETIME = "remote_lifetime"
    private val YEARLY_SALE = "remote_yearly_sale"
    /**
     * Price text for the flash-sale dialog, filled when the YEARLY_SALE details arrive; until then
     * it stays empty and the dialog shows an empty price.
     */
    private var priceYearLySale = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The close button is made visible only after a 2000 ms delay on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivClose.visible()
        }, 2000)

        binding.ivClose.setOnClickListener {
            onBackPressed()
        }


        // Any running animation on the lifetime plan is cleared first, then the shake animation
        // restarts with an infinite repeat count.
        val animation = AnimationUtils.loadAnimation(this, R.anim.shake)
        animation.repeatCount = Animation.INFINITE
        binding.lnLifeTime.clearAnimation()
        binding.lnLifeTime.startAnimation(animation)

        // startActivity throws when no app can handle the VIEW intent; the catch turns that into a
        // toast with the exception message.
        binding.tvPolicy.setOnClickListener {
            try {
                val browserIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://docs.example/privacy-policy")
                    )
                startActivity(browserIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
            }
        }
        binding.tvTerm.setOnClickListener {
            try {
                val browserIntent =
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://docs.example/terms-of-use")
                    )
                startActivity(browserIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "" + e.message, Toast.LENGTH_SHORT).show()
            }
        }
        // Only the first YEARLY entry is used; launchPurchaseFlow needs its subscription offer
        // details to get an offer token.
        binding.lnYear.setOnClickListener {
            logEvent( "click_yearly")
            for (it in productDetailsList) {
                if (it.productId == YEARLY) {
                    launchPurchaseFlow(it)
                    break
                }
            }
        }
        binding.lnMonth.setOnClickListener {
            logEvent("click_month")
            for (it in productDetailsList) {
                if (it.productId == MONTHLY) {
                    launchPurchaseFlow(it)
                    break
                }
            }
        }
        // The lifetime product is a one-time purchase, so it goes through launchInAppPurchaseFlow,
        // which sets no offer token.
        binding.lnLifeTime.setOnClickListener {
            logEvent("click_life_time")
            for (it in productDetailsList) {
                if (it != null && it.productId == LIFETIME) {
                    launchInAppPurchaseFlow(it)
                    break
                }
            }
        }
        // Restore asks the billing service which purchases are owned, and does not use the cached
        // product details.
        binding.tvRestore.setOnClickListener {
            checkSubscription()
        }
    }

    /**
     * A new client is built on every resume to pair with endConnection in onStop, so returning to
     * this screen always reconnects and reloads products.
     */
    override fun onResume() {
        super.onResume()
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener(this)
            .build()
        establishConnection()

        // The promo video plays from a raw resource; looping is turned on in the prepared callback
        // because the MediaPlayer only exists once the video is prepared.
        val uri = "android.resource://$packageName/${R.raw.video_iap}"
        binding.videoIap.setVideoURI(Uri.parse(uri))
        binding.videoIap.start()
        binding.videoIap.setOnPreparedListener { mp -> mp.isLooping = true }
    }

    /**
     * Product details load only when setup returns OK; on a disconnect the method calls itself and
     * starts another connection on the same client.
     */
    private fun establishConnection() {
        try {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        showProducts()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    establishConnection()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds two separate queries, one for the three subscription ids and one for the lifetime
     * in-app id, and handles each result in its own callback.
     */
    private fun showProducts() {
        try {
            val subsProductList: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
            val inAppProductList: ArrayList<QueryProductDetailsParams.Product> =
                ArrayList()
            subsProductList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(YEARLY)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )

            subsProductList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(MONTHLY)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            subsProductList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(YEARLY_SALE)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )

            inAppProductList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(LIFETIME)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )

            val subsParams: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(subsProductList)
                .build()


            val inAppParams: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(inAppProductList)
                .build()

            // Both callbacks add to productDetailsList, then update views inside runOnUiThread; a
            // non-OK response leaves the list and the labels unchanged.
            billingClient.queryProductDetailsAsync(subsParams)
            { billingResult, prodDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    try {
                        productDetailsList.addAll(prodDetailsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    this@IapActivity.runOnUiThread {
                        for (details: ProductDetails in prodDetailsList) {
                            Log.e("xxx", "onPricesUpdated: $details")
                            val productId = details.productId
                            try {
                                // Each subscription price is the formattedPrice of the first
                                // pricing phase of the first offer. If a link in the safe-call
                                // chain is null, %s prints "null". An empty list makes get(0)
                                // throw, and the catch below logs that and moves on to the next
                                // product.
                                if (productId == YEARLY_SALE) {
                                    // The sale price is only stored here and appears in the dialog
                                    // when it opens; the YEARLY and MONTHLY prices go straight
                                    // into their labels.
                                    priceYearLySale = String.format(
                                        "Then %s / 1 Year", details
                                            .subscriptionOfferDetails?.get(0)
                                            ?.pricingPhases?.pricingPhaseList?.get(0)
                                            ?.formattedPrice
                                    )
                                } else if (productId == YEARLY) {
                                    val textPrice =
                                        details
                                            .subscriptionOfferDetails?.get(0)
                                            ?.pricingPhases?.pricingPhaseList?.get(0)
                                            ?.formattedPrice
                                    binding.tvPriceYear.text =
                                        String.format("Then %s / 1 Year", textPrice)
                                } else if (productId == MONTHLY) {
                                    val textPrice =
                                        details
                                            .subscriptionOfferDetails?.get(0)
                                            ?.pricingPhases?.pricingPhaseList?.get(0)
                                            ?.formattedPrice
                                    binding.tvPriceMonth.text =
                                        String.format("Then %s / 1 Month", textPrice)
                                }
                            } catch (e: Exception) {
                                Log.e("xxx", "showProducts: " + e.message)
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            // One-time products carry no subscription offers, so the lifetime price comes from
            // oneTimePurchaseOfferDetails instead.
            billingClient.queryProductDetailsAsync(inAppParams)
            { billingResult, prodDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    try {
                        productDetailsList.addAll(prodDetailsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    this@IapActivity.runOnUiThread {
                        for (details: ProductDetails in prodDetailsList) {
                            Log.e("xxx", "onPricesUpdated: $details")
                            val productId = details.productId
                            try {
                                if (productId == LIFETIME) {
                                    val textPrice =
                                        details.oneTimePurchaseOfferDetails?.formattedPrice
                                    binding.tvPriceLifetime.text =
                                        String.format("Then %s / Lifetime", textPrice)
                                }
                            } catch (e: Exception) {
                                Log.e("xxx", "showProducts: " + e.message)
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pairs with the connection made in onResume; checkSubscription also starts connections on
     * this same client.
     */
    override fun onStop() {
        super.onStop()
        if (this::billingClient.isInitialized) {
            billingClient.endConnection()
        }
    }

    /**
     * Purchases are handled only when the response is OK and the list is not null. USER_CANCELED
     * shows the flash-sale dialog once, and other response codes are ignored.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        val prefs = Prefs(this)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Every returned purchase goes through handlePurchase first, which acknowledges it if
            // needed, before the app is marked premium.
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
            // Premium is granted if any one purchase in the list is PURCHASED; a list that holds
            // only pending purchases grants nothing.
            if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                Toast.makeText(
                    this,
                    getString(R.string.you_have_purchased),
                    Toast.LENGTH_LONG
                ).show()
                prefs.premium = true
                // Goes to MainActivity through BaseActivity's startActivityClearTask once the
                // premium flag is saved.
                startActivityClearTask(MainActivity::class.java)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (!isShowDialog) {
                isShowDialog = true
                showDialogPurchase()
            }
        }
    }


    /**
     * Only PURCHASED purchases that are not yet acknowledged are acknowledged; pending ones are
     * skipped, and the result of the acknowledge call is not inspected.
     */
    private fun handlePurchase(purchase: Purchase) {
        // Purchase retrieved from BillingClient#queryPurchases or your PurchasesUpdatedListener.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) {
                }
            }

        }
    }

    /**
     * Subscriptions need an offer token, so the token of the first offer is used. When
     * subscriptionOfferDetails is null, the !! throws, the catch swallows it, and no flow is
     * launched.
     */
    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        try {
            val productDetailsParamsList = listOf(
                ProductDetailsParams.newBuilder()
                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(productDetails)
                    // For One-time products, "setOfferToken" method shouldn't be called.
                    // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    productDetailsParamsList
                )
                .build()

            // Launch the billing flow
            billingClient.launchBillingFlow(this, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Used only for the lifetime product: the builder gets the product details and no offer token.
     */
    fun launchInAppPurchaseFlow(productDetails: ProductDetails) {
        try {
            val productDetailsParamsList = listOf(
                ProductDetailsParams.newBuilder()
                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(productDetails)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    productDetailsParamsList
                )
                .build()

            // Launch the billing flow
            billingClient.launchBillingFlow(this, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows a cancelable flash-sale dialog with a one-minute countdown. Go Premium launches the
     * YEARLY_SALE subscription, and every way of closing the dialog stops the timer.
     */
    private fun showDialogPurchase() {
        val bindingAlert = DialogFlashSaleBinding.inflate(
            layoutInflater
        )
        val builder = AlertDialog.Builder(this)
        val dialog = builder.create()
        dialog.setView(bindingAlert.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        dialog.show()
        // Uses whatever sale price showProducts has stored so far, which may still be empty.
        bindingAlert.tvPrice.text = priceYearLySale
        // 60 * 1000 = 60000 ms in total with a tick every 20 ms, so the labels refresh about fifty
        // times a second.
        val countDownTimer: CountDownTimer = object : CountDownTimer(
            ((60 * 1000).toLong()), ((20).toLong())
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: millisUntilFinished = 45370 gives totalSeconds 45, so minutes "00" and
                // seconds "45", and (45370 % 1000) / 100 = 3 gives tenths "03".
                val totalSeconds = millisUntilFinished / 1000
                val remainingMinutes = totalSeconds / 60
                val remainingSeconds = totalSeconds % 60
                val remainingTenths = (millisUntilFinished % 1000) / 100
                bindingAlert.tvMinute.text =
                    (String.format("%02d", remainingMinutes))
                bindingAlert.tvSecond.text =
                    (String.format("%02d", remainingSeconds))
                bindingAlert.tvMiniSecond.text =
                    (String.format("%02d", remainingTenths))
            }

            // When time runs out, the dialog is dismissed only if the activity is not finishing
            // and the dialog is still showing; any exception from the dismiss is swallowed.
            override fun onFinish() {
                try {
                    if (!isFinishing) {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // The timer is cancelled and the dialog dismissed before the flow starts. The first
        // YEARLY_SALE entry in productDetailsList is the one launched.
        bindingAlert.ivGoPremium.setOnClickListener {
            countDownTimer.cancel()
            dialog.dismiss()
            for (it in productDetailsList) {
                if (it.productId == YEARLY_SALE) {
                    launchPurchaseFlow(it)
                    break
                }
            }
        }
        countDownTimer.start()
        bindingAlert.ivClose.setOnClickListener {
            dialog.dismiss()
            countDownTimer.cancel()
        }
        // A back press or an outside touch also dismisses the cancelable dialog, so this listener
        // stops the timer on those paths too.
        dialog.setOnDismissListener {
            countDownTimer.cancel()
        }
    }

    /**
     * Opens a connection and asks for owned subscriptions; if none is PURCHASED, it then asks for
     * owned in-app purchases. The premium flag is overwritten by each OK response, so it can go
     * from true to false, and MainActivity opens only when it ends up true.
     */
    private fun checkSubscription() {
        val prefs = Prefs(this)
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                        object : PurchasesResponseListener {
                            override fun onQueryPurchasesResponse(
                                billingResult: BillingResult,
                                productDetailsList: MutableList<Purchase>,
                            ) {
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    // Any PURCHASED subscription is enough; an empty list sets
                                    // premium to false.
                                    prefs.premium = productDetailsList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                                    if (prefs.premium) {
                                        startActivityClearTask(MainActivity::class.java)
                                    }
                                    if (!prefs.premium) {
                                        // Only reached when no subscription is active, so an owned
                                        // lifetime purchase can still restore premium.
                                        billingClient.queryPurchasesAsync(
                                            QueryPurchasesParams.newBuilder()
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build(),
                                            object : PurchasesResponseListener {
                                                override fun onQueryPurchasesResponse(
                                                    billingResult: BillingResult,
                                                    productDetailsList: MutableList<Purchase>,
                                                ) {
                                                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                                        prefs.premium = productDetailsList.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                                                        if (prefs.premium) {
                                                            startActivityClearTask(MainActivity::class.java)
                                                        }
                                                    }


                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    )
                }
            }

            // A disconnect during restore is not retried here; the restore runs again only on
            // another tap.
            override fun onBillingServiceDisconnected() {}
        })
    }
}
