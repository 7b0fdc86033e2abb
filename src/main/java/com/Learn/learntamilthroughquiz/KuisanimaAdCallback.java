/*
 * Full-screen ad listener for a Kuisanima screen; failed and dismissed ads are not handled here,
 * so only a shown ad clears the field.
 */
package com.Learn.learntamilthroughquiz;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears Kuisanima's interstitialAd once the ad is shown, so it is not shown a second time.
 */
public class KuisanimaAdCallback extends FullScreenContentCallback {
    public final Kuisanima owner;

    public KuisanimaAdCallback(Kuisanima owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // AdCallbacksTest expects null here right after show.
        owner.interstitialAd = null;
        Log.d("Admob", "The ad was shown.");
    }
}
