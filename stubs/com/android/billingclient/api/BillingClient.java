/** Stand-in for Google Play Billing: connects at once, offers no products and reports no purchase. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** Test code only: the purchases queryPurchasesAsync reports (none unless a test adds some). */
    public static final List<Purchase> testPurchases = new ArrayList<>();

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup here always succeeds, while the real client binds to the Play billing service and can
     * report an error or a disconnect.
     */
    public void startConnection(BillingClientStateListener listener) {
        onMain(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>(testPurchases);
        onMain(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // Always an empty list whatever the params ask for, unlike the real client, which returns
        // Google Play's details.
        onMain(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>()));
    }

    /** No Play Store here: the flow cannot start and no purchase follows. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        onMain(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK)));
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static final class Builder {
        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}
