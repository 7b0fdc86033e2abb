/*
 * Full-screen ad listener for a Kuisbird screen; failed and dismissed ads are not handled here, so
 * only a shown ad clears the field.
 */
package com.Learn.learntamilthroughquiz;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears Kuisbird's interstitialAd once the ad is shown, so it is not shown a second time.
 */
public class KuisbirdAdCallback extends FullScreenContentCallback {
    public final Kuisbird owner;

    public KuisbirdAdCallback(Kuisbird owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // AdCallbacksTest expects null here right after show.
        owner.interstitialAd = null;
        Log.d("Admob", "The ad was shown.");
    }
}
