/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves; there is no ad server.
 * Only the members that the app calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /**
     * A banner that shows nothing has no size to work out.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Ignores width, unlike the SDK.
        return new AdSize();
    }
}
