/** Stand-in for Flurry Analytics: payments are not sent anywhere. */
package com.flurry.android;

import java.util.Map;

public class FlurryAgent {
    public static void logPayment(String productName, String productId, int quantity, double price,
                                  String currency, String transactionId, Map<String, String> params) {
    }
}
