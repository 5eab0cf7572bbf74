/** Stand-in for Google Play Billing: a purchase (only test code creates one, see BillingClient.testPurchases). */
package com.android.billingclient.api;

public class Purchase {
    private final int purchaseState;
    private final String purchaseToken;
    private final boolean acknowledged;

    /**
     * Takes fields directly, while the library's Purchase is built from purchase JSON and a
     * signature.
     */
    public Purchase(int purchaseState, String purchaseToken, boolean acknowledged) {
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.acknowledged = acknowledged;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
