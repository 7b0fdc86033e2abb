// Stand-in for the ads SDK (no registry serves it): only the members this app calls, no network.
package ads;

public class AdRequestWrapper {
    public AdRequestParams params;
}
