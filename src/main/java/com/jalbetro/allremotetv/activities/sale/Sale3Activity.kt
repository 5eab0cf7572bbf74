/*
 * Shows a single yearly subscription offer and lets the user buy it through Google Play Billing.
 * Each time the screen resumes, a new billing client is built and connected. Once setup succeeds,
 * the one subscription product is queried, its details are cached, and the yearly and per-month
 * price texts are filled in. Tapping claim picks the cached details and opens the purchase flow.
 * Its outcome arrives in onPurchasesUpdated, which acknowledges bought items, marks the user
 * premium and moves to the main screen.
 */
package com.jalbetro.allremotetv.activities.sale

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.jalbetro.allremotetv.R
import com.jalbetro.allremotetv.activities.MainActivity
import com.jalbetro.allremotetv.base.BaseActivity
import com.jalbetro.allremotetv.databinding.ActivitySale3Binding
import com.jalbetro.allremotetv.utils.FormatUtils
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.visible

/**
 * The activity itself is handed to setListener, so purchase results from any launched flow come
 * back to its onPurchasesUpdated.
 */
class Sale3Activity : BaseActivity(), PurchasesUpdatedListener {
    private lateinit var billingClient: BillingClient
    private lateinit var binding: ActivitySale3Binding
    /**
     * Filled only by the product query callback, so it stays empty until that query succeeds; a
     * claim tap before then matches nothing and does nothing.
     */
    private val productDetailsList = ArrayList<ProductDetails>()
    private val YEARLY_SALE = "remote_yearly_sale"
    /**
     * Holds the last yearly price text built in showProducts, for example "Total $23.99/Year".
     */
    private var price = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySale3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // The break stops at the first matching entry, so repeated copies of the product in the
        // list still launch only one flow.
        binding.ivClaimNow.setOnClickListener {
            for (productDetails in productDetailsList) {
                if (productDetails.productId == YEARLY_SALE) {
                    launchPurchaseFlow(productDetails)
                    break
                }
            }
        }
        // The close button is revealed only after a 2000 ms delay on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivClose.visible()
        }, 2000)
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }

    }
    override fun onResume() {
        super.onResume()
        // A fresh client replaces the field on every resume, so the connection, product query and
        // price update run again each time the screen returns.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this)
            .build()
        establishConnection()
    }
    /**
     * Establishes a connection to Google Play billing, retrying when it is lost
     */
    private fun establishConnection() {
        try {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    // Reconnects by calling startConnection again on the same client object held
                    // in the field.
                    this@Sale3Activity.establishConnection()
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Only an OK setup goes on to the product query; any other code leaves the
                    // price texts as they are.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready.
                        this@Sale3Activity.showProducts()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun showProducts() {
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        var product: QueryProductDetailsParams.Product? = null
        try {
            product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(YEARLY_SALE)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
            productList.add(product)
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList).build()
            // The view writes below are wrapped in runOnUiThread so they run on the main thread
            // whatever thread delivers this callback.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, list ->
                // check billingResult
                // process returned productDetailsList
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    try {
                        // addAll appends rather than replaces, so each resume whose query succeeds
                        // adds another copy of the same details.
                        productDetailsList.addAll(list)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    runOnUiThread {
                        for (productDetails in list) {
                            val productId = productDetails.productId
                            try {
                                if (productId == YEARLY_SALE) {
                                    // Reads the first pricing phase of the first offer; if any
                                    // step is null the result is null and the text becomes "Total
                                    // null/Year".
                                    val formattedPrice =
                                        productDetails.subscriptionOfferDetails?.get(0)
                                            ?.pricingPhases
                                            ?.pricingPhaseList?.get(0)
                                            ?.formattedPrice
                                    price = java.lang.String.format("Total %s/Year", formattedPrice)
                                    binding.tvPrice.text = price

                                    val priceMicros = productDetails.subscriptionOfferDetails?.get(0)
                                        ?.pricingPhases
                                        ?.pricingPhaseList?.get(0)
                                        ?.priceAmountMicros
                                    val currency = productDetails.subscriptionOfferDetails?.get(0)
                                        ?.pricingPhases
                                        ?.pricingPhaseList?.get(0)
                                        ?.priceCurrencyCode
                                    // Micros are millionths of the currency unit, so 23990000
                                    // gives 23.99 a year and 23.99 / 12 ≈ 2.00 a month; a null
                                    // micros value skips the monthly text.
                                    val priceMonth =
                                        priceMicros?.let { it / 1000000.0 / 12 }
                                    if (priceMonth != null) {
                                        binding.tvPriceMonth.text = "Only " +
                                            FormatUtils.formatMoney(
                                                priceMonth.toFloat(),
                                                currency
                                            ) + "/Month"
                                    }
                                }
                            } catch (e: Exception) {
                                // An exception here, such as get(0) on an empty offer or phase
                                // list, is logged and the loop carries on with the next product.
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
     * Implement PurchasesUpdatedListener
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val prefs = Prefs(this)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {
            // Every returned purchase goes through handlePurchase before the premium check, so
            // acknowledgement is requested even if no purchase is in the PURCHASED state.
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
            // Premium is granted if at least one purchase is PURCHASED; pending purchases alone
            // leave the user on this screen.
            val purchased = purchases.any {
                it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            if (purchased) {
                Toast.makeText(
                    this@Sale3Activity, resources.getString(R.string.you_have_purchased),
                    Toast.LENGTH_LONG
                ).show()
                // The premium flag is stored before navigating, so the main screen can read it on
                // start.
                prefs.isPremium = true
                startActivityClearTask(MainActivity::class.java)
            }
        }
    }

    /**
     * Handle a purchase
     */
    private fun handlePurchase(purchase: Purchase) {
        // Acknowledge the purchase if it hasn't already been acknowledged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Only purchases in the PURCHASED state that are not yet acknowledged are sent; the
            // empty callback means the acknowledgement result is not checked.
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams) {}
            }
        }
    }

    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        try {
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails)
                        // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                        // for a list of offers that are available to the user
                        .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                        .build()
                )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()


            // The returned BillingResult is not read; the purchase outcome reaches
            // onPurchasesUpdated through the listener set in onResume.
            billingClient.launchBillingFlow(this, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
