// Stand-in for the ads SDK (no registry serves it): only the members this app calls, no network.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
