/*
 * Listener for full-screen ad events of a Finalresulte screen. Its one state change is clearing
 * that screen's public interstitialAd field when the ad appears, which AdCallbacksTest checks
 * right after calling show.
 */
package com.Learn.learntamilthroughquiz;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only the shown callback changes state. Failure and dismissal just log, so after a failed show
 * interstitialAd keeps its value.
 */
public  class FinalresulteAdCallback extends FullScreenContentCallback  {
    /**
     * The screen this listener writes to, a public final reference fixed when the listener is
     * built.
     */
    public final Finalresulte owner ;

    public FinalresulteAdCallback (Finalresulte owner ) {
        this.owner  = owner;
    }
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        owner.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }
}
