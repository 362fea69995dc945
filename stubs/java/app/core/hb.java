// Stand-in for the ad SDK's app-open load callback wrapper (Google Mobile Ads): the app's callback and ad unit.
package app.core;

public final class hb {
    public final a1.a_2 a;
    public final String b;

    public hb(a1.a_2 a, String b) {
        this.a = a;
        this.b = b;
    }
}
