/** Stand-in for Google Mobile Ads: the value of a paid event (the stand-in never pays). */
package com.google.android.gms.ads;

public abstract class AdValue {
    public abstract long getValueMicros();

    public abstract String getCurrencyCode();
}
