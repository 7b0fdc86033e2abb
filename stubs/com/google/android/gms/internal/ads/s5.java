// Stand-in for the ads SDK (no registry serves it): only the members this app calls, no network.
package com.google.android.gms.internal.ads;

public enum s5 {
    NONE, NATIVE
}
