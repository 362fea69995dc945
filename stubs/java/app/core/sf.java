// Stand-in for the ad SDK's feature flag (Google Mobile Ads): n() gives its value; d is the background-loading flag.
package app.core;

public final class sf {
    public static final sf d = new sf(Boolean.FALSE);
    public final Object a;

    public sf(Object a) {
        this.a = a;
    }

    public Object n() {
        return a;
    }
}
