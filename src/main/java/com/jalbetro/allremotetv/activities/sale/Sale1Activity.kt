/*
 * Presents a one-minute limited yearly subscription offer and sells it through Google Play
 * Billing. On each resume a billing client is built with this activity as its purchase listener
 * and connected. Once setup succeeds, it queries the yearly product, caches the details and fills
 * the yearly and monthly price labels on the UI thread. Tapping claim launches the billing flow
 * for the cached product, and onPurchasesUpdated acknowledges purchases, stores premium and opens
 * MainActivity. The countdown label and the close button, which appears after two seconds, run
 * independently of billing.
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
import com.jalbetro.allremotetv.databinding.ActivitySale1Binding
import com.jalbetro.allremotetv.utils.FormatUtils
import com.jalbetro.allremotetv.utils.Prefs
import com.jalbetro.allremotetv.utils.visible

class Sale1Activity : BaseActivity(), PurchasesUpdatedListener {
    private lateinit var binding: ActivitySale1Binding
    /**
     * Used both as the queried SUBS product id and as the key the claim handler searches for.
     */
    private val YEARLY_SALE = "remote_yearly_sale"
    private lateinit var billingClient: BillingClient
    /**
     * Filled only by a successful details query, so until then the claim loop finds no match and a
     * tap does nothing.
     */
    private val productDetailsList = ArrayList<ProductDetails>()
    private var countDownTimer: CountDownTimer? = null
    private var price = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySale1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Searches the cached details instead of querying again, taking the first entry with the
        // yearly id.
        binding.ivClaimNow.setOnClickListener {
            for (pro in productDetailsList) {
                if (pro.productId == YEARLY_SALE) {
                    launchPurchaseFlow(pro)
                    break
                }
            }
        }

        Handler(Looper.getMainLooper()).postDelayed({
            binding.ivClose.visible()
        }, 2000)

        binding.ivClose.setOnClickListener {
            onBackPressed()
        }

        val timeLimit: Long = 60 * 1000
        // Ticks every 20 ms so the tenths digit moves smoothly; with 45,678 ms left, totalSeconds
        // is 45, minutes 0, seconds 45 and tenths 6, shown as 00:45:06.
        countDownTimer = object : CountDownTimer(timeLimit, 20) {
            override fun onTick(millisUntilFinished: Long) {
                // Shown as minutes:seconds:tenths of a second
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                val tenths = millisUntilFinished % 1000 / 100
                binding.tvTime.text = String.format("Limited Offer %02d:%02d:%02d", minutes, seconds, tenths)
            }

            override fun onFinish() {}
        }.start()
    }

    override fun onResume() {
        super.onResume()
        // Setting this activity as the listener routes every purchase result to
        // onPurchasesUpdated, and enablePendingPurchases lets purchases that complete later be
        // reported.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        establishConnection()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    private fun establishConnection() {
        try {
            // Only an OK setup result triggers the product query, so any other result leaves the
            // prices unset and the claim button inert; a disconnect starts a new connection
            // attempt.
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

    private fun showProducts() {
        try {
            val productList = arrayListOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(YEARLY_SALE)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
            val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()

            // The callback may run off the main thread, which is why the label updates below are
            // posted with runOnUiThread.
            billingClient.queryProductDetailsAsync(params) { billingResult, prodDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    try {
                        productDetailsList.addAll(prodDetailsList)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    runOnUiThread {
                        for (pro in prodDetailsList) {
                            when (pro.productId) {
                                YEARLY_SALE -> {
                                    try {
                                        // Reads the first pricing phase of the first offer, the
                                        // same offer whose token launchPurchaseFlow passes to the
                                        // billing flow.
                                        price = "Total ${pro.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice}/Year"
                                        binding.tvPriceYear.text = price
                                        val priceMicros = pro.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros
                                        val currencyCode = pro.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                                        // Yearly price in micros converted to a monthly amount
                                        val monthlyPrice = priceMicros?.toDouble()?.div(1000000)?.div(12)
                                        // priceAmountMicros is the price times one million, so
                                        // 29,990,000 micros gives 29.99 a year and about 2.4992 a
                                        // month before FormatUtils formats it with the currency
                                        // code.
                                        monthlyPrice?.let { binding.tvPriceMonth.text = "Only ${FormatUtils.formatMoney(it.toFloat(), currencyCode)}/Month" }
                                    } catch (e: Exception) {
                                        Log.e("xxx", "showProducts: " + e.message)
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val prefs = Prefs(this)
        // Non-OK results, such as a cancelled flow, and null purchase lists end here without any
        // message.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && null != purchases) {
            // Pending purchases still go through handlePurchase but are not counted, so premium is
            // granted only when at least one purchase is already PURCHASED.
            val purchased = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            for (pro in purchases) {
                handlePurchase(pro)
            }
            if (purchased.isNotEmpty()) {
                Toast.makeText(this, getString(R.string.you_have_purchased), Toast.LENGTH_LONG).show()
                prefs.setPremium(true)
                startActivityClearTask(MainActivity::class.java)
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Only purchased items not yet acknowledged are sent; the result callback is empty, so the
        // outcome of the acknowledgement is not checked.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build()) { }
        }
    }

    private fun launchPurchaseFlow(productDetails: ProductDetails) {
        try {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(productDetails.subscriptionOfferDetails!![0].offerToken).build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
            billingClient.launchBillingFlow(this, billingFlowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
