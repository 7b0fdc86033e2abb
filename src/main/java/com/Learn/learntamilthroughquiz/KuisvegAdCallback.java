/*
 * Full-screen ad listener for a Kuisveg screen; failed and dismissed ads are not handled here, so
 * only a shown ad clears the field.
 */
package com.Learn.learntamilthroughquiz;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears Kuisveg's interstitialAd once the ad is shown, so it is not shown a second time.
 */
public class KuisvegAdCallback extends FullScreenContentCallback {
    public final Kuisveg owner;

    public KuisvegAdCallback(Kuisveg owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // AdCallbacksTest expects null here right after show.
        owner.interstitialAd = null;
        Log.d("Admob", "The ad was shown.");
    }
}
