/*
 * Full-screen ad listener for a Finalresultsa screen; failed and dismissed ads are not handled
 * here, so only a shown ad clears the field.
 */
package com.Learn.learntamilthroughquiz;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears Finalresultsa's interstitialAd once the ad is shown, so it is not shown a second time.
 */
public class FinalresultsaAdCallback extends FullScreenContentCallback {
    public final Finalresultsa owner;

    public FinalresultsaAdCallback(Finalresultsa owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // AdCallbacksTest expects null here right after show.
        owner.interstitialAd = null;
        Log.d("Admob", "The ad was shown.");
    }
}
