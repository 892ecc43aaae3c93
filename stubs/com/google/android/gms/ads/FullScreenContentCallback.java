/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves; there is no ad server.
 * Only the members that the app calls are here.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
