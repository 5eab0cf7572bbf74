/*
 * Shows a timed sale screen that sells one yearly subscription through Google Play Billing.
 * onCreate wires the claim and close buttons and starts a one-minute countdown that closes the
 * screen when it runs out. onResume builds a billing client and connects; once connected, the
 * product query fills productDetailsList and the yearly and per-month price texts. The claim
 * button works only after those details arrive, and purchase results come back to
 * onPurchasesUpdated, which acknowledges bought items, sets the premium flag and opens
 * MainActivity.
 */
package com.jalbetro.allremotetv.activities.sale

import android.os.Bundle
import android.os.CountDownTimer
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
import com.jalbetro.allremotetv.databinding.ActivitySale2Binding
import com.jalbetro.allremotetv.utils.FormatUtils
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.visible

class Sale2Activity : BaseActivity(), PurchasesUpdatedListener {
    private val binding: ActivitySale2Binding by lazy { ActivitySale2Binding.inflate(layoutInflater) }
    private var countDownTimer: CountDownTimer? = null

    private lateinit var billingClient: BillingClient
    /**
     * Filled only by the successful product query and read by the claim button. It is appended to
     * and never cleared, and stays empty until the first query succeeds.
     */
    private var productDetailsList: ArrayList<ProductDetails> = arrayListOf()
    private val YEARLY_SALE = "remote_yearly_sale"

    private var price = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvClaimNow.setOnClickListener {
            // If no matching product has loaded yet, find returns null and the tap does nothing.
            productDetailsList.find { it.productId == YEARLY_SALE }?.let {
                launchPurchaseFlow(it)
            }
        }
        // The close icon appears only after a 2000 ms delay.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivClose.visible()
        }, 2000)
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
        // Runs for 60_000 ms and ticks every 20 ms, so the tenths digit updates smoothly.
        countDownTimer = object : CountDownTimer(60_000, 20) {
            override fun onTick(millisUntilFinished: Long) {
                // For millisUntilFinished = 45_670: totalSeconds = 45, minutes = 0, seconds = 45,
                // tenths = 670 / 100 = 6, shown as "00", "45", "06".
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                val tenths = (millisUntilFinished % 1000) / 100

                binding.tvMinute.text = "%02d".format(minutes)
                binding.tvSecond.text = "%02d".format(seconds)
                binding.tvMiniSecond.text = "%02d".format(tenths)
            }

            override fun onFinish() {
                // Skips finish when the activity is already closing, for example after the close
                // button.
                if (!isFinishing) {
                    finish()
                }
            }
        }
        countDownTimer?.start()
    }

    override fun onResume() {
        super.onResume()
        // A new client is built on every resume and replaces the field. Because the field is
        // lateinit, no billing call may run before the first onResume.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this).build()
        establishConnection()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks and keeps onFinish from calling finish on a destroyed
        // activity.
        countDownTimer?.cancel()
    }

    private fun establishConnection() {
        try {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Any other response code leaves the list empty and the price texts unchanged.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        showProducts()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // Reconnects by starting a fresh connection on the same client each time the
                    // service drops.
                    establishConnection()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showProducts() {
        try {
            val productList = ArrayList<QueryProductDetailsParams.Product>()
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(YEARLY_SALE)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            // The view updates inside this callback are posted with runOnUiThread so they run on
            // the main thread.
            billingClient.queryProductDetailsAsync(params) { billingResult, prodDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    try {
                        productDetailsList.addAll(prodDetailsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    runOnUiThread {
                        prodDetailsList.forEach {
                            val productID = it.productId
                            try {
                                if (productID == YEARLY_SALE) {
                                    // Reads the first offer and its first pricing phase. If either
                                    // is missing, the chain yields null and the text reads "Total
                                    // null/Year".
                                    price =
                                        "Total ${it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice}/Year"
                                    binding.tvPrice.text = price
                                    val amountMicros =
                                        it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                                            0
                                        )?.priceAmountMicros
                                    val currencyCode =
                                        it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                                            0
                                        )?.priceCurrencyCode
                                    // Micros divided by 1_000_000 give currency units, then
                                    // divided by 12 give a monthly figure. For example, 23_990_000
                                    // micros gives 23.99, and 23.99 / 12 ≈ 1.999.
                                    val priceValue = amountMicros?.div(1_000_000.0)?.div(12)
                                    priceValue?.let { price ->
                                        binding.tvPriceMonth.text = "Only ${
                                            FormatUtils.formatMoney(
                                                price.toFloat(),
                                                currencyCode
                                            )
                                        }/Month"
                                    }
                                }
                            } catch (e: Exception) {
                                // An empty offer or phase list makes get(0) throw. The exception
                                // is logged here and the remaining texts keep their earlier
                                // values.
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

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val pref = Prefs(this)
        // A cancelled or failed purchase, or a null list, changes nothing.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Only purchases in the PURCHASED state count, so a pending purchase gives no toast
            // and no premium.
            val hasCompletedPurchase =
                purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (hasCompletedPurchase) {
                Toast.makeText(
                    this,
                    getString(R.string.you_have_purchased),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Every purchase goes through handlePurchase, but only purchased, unacknowledged ones
            // are acted on.
            purchases.forEach {
                handlePurchase(it)
            }
            // The premium flag is written before the app moves to MainActivity.
            if (hasCompletedPurchase) {
                pref.setPremium(true)
                startActivityClearTask(MainActivity::class.java)
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                // The empty callback ignores the acknowledgement result.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) {}
            }
        }
    }

    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        try {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // The outcome is delivered to onPurchasesUpdated, because this activity is registered
            // as the client's listener.
            billingClient.launchBillingFlow(this, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
