package com.Learn.learntamilthroughquiz;

import android.util.Log;

/**
 * Only the shown callback changes state. Failure and dismissal just log, so after a failed show
 * interstitialAd keeps its value.
 */
public  class FullScreenAdCallback extends v1.h_2  {
    public final Finalresulte$b$a owner ;

    public FullScreenAdCallback (Finalresulte$b$a owner ) {
        this.owner  = owner;
    }
    @Override
    public void c() {
        // Called when fullscreen content is shown.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        owner.this$1.this$0.interstitialAd = null;
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void b(v1.a_2 adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
    }
}
