/** Stand-in for Google Mobile Ads: the AdMob network adapter, named as the key of request extras. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
