/*
 * Provides static helpers for opening a URL, checking network state and adding an adaptive banner
 * ad to a layout. loadBannerAd checks connectivity, creates an AdView and attaches it to the
 * container. It then sizes the view to the screen width in dp and requests an ad.
 */
package com.solrivik.kidslearning.utilty;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solrivik.kidslearning.R;

public class Utility {

    public static void openBrowser(Context context, String url) {
        // Null or empty URLs are ignored. If no app can handle the intent, the exception is
        // swallowed and nothing happens.
        if (url != null && !url.equals("")) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(i);
            } catch (NullPointerException e) {
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    // Adaptive banner size for the current screen width in dp
    private static AdSize getAdSize(Activity activity) {
        if (activity==null){
            return null;
        }
        else {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // Converts pixels to dp. For example, 1080 px at density 3.0 gives 360 dp, the unit
            // the adaptive-size call takes.
            int adWidth = (int) (adWidthPixels / density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity, adWidth);
        }
    }

    private static void loadBanner(AdView mAdView, Activity mActivity) {
        if (mAdView != null && mActivity != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize(mActivity);
            // The ad is requested only after a size is set, because an AdView needs its size
            // before loadAd.
            if (adSize != null) {
                mAdView.setAdSize(adSize);
                mAdView.loadAd(adRequest);
            }
        }
    }

    public static boolean isConnectingToInternet(Activity mActivity) {
        ConnectivityManager connectivity = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            // Returns true at the first network reporting CONNECTED. With none connected, or no
            // ConnectivityManager, the result is false.
            for (NetworkInfo anInfo : info)
                if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }

        }
        return false;
    }


    public static AdView loadBannerAd(RelativeLayout container, Activity mActivity) {
        AdView res = null;
        // Without a connection nothing is added and null is returned, so callers must allow for a
        // null AdView.
        if (container != null && mActivity != null && Utility.isConnectingToInternet(mActivity)) {
            AdView mBannerAdView = new AdView(mActivity);
            mBannerAdView.setAdUnitId(mActivity.getString(R.string.banner_admob_id));
            // The view joins the container before it is sized and loaded. It is returned so the
            // caller keeps a reference to it.
            container.addView(mBannerAdView);
            loadBanner(mBannerAdView, mActivity);
            res = mBannerAdView;
        }
        return res;
    }
}
