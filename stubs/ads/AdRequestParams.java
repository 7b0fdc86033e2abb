// Stand-in for the ads SDK (no registry serves it): only the members this app calls, no network.
package ads;

import android.os.Bundle;

public class AdRequestParams {
    public Object signals;
    public Object extraSignals;
    public String queryToken;
    public Bundle extras;
}
