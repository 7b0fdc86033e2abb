// Stand-in for the ads SDK (no registry serves it): only the members this app calls, no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Initialization always completes at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The SDK calls back later, not during this call.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
