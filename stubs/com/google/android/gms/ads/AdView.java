/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves; there is no ad server.
 * Only the members that the app calls are here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner that shows nothing: with no ad server, loadAd never fills it.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    // Shows nothing, so it takes no room from the screen it is added to.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * No-op here; the SDK requests an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
