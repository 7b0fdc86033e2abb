// Stand-in for the ads SDK (no registry serves it): only the members this app calls, no network.
package ads;

/** An ad session, as app.util.AdViewUtils reads it. */
public class AdSessionWrapper {
    public Source source;

    public static class Source {
        public Object request;
    }
}
