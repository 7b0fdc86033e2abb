/*
 * Full-screen ad listener for a Kuisraga screen; failed and dismissed ads are not handled here, so
 * only a shown ad clears the field.
 */
package com.Learn.learntamilthroughquiz;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears Kuisraga's interstitialAd once the ad is shown, so it is not shown a second time.
 */
public class KuisragaAdCallback extends FullScreenContentCallback {
    public final Kuisraga owner;

    public KuisragaAdCallback(Kuisraga owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // AdCallbacksTest expects null here right after show.
        owner.interstitialAd = null;
        Log.d("Admob", "The ad was shown.");
    }
}
