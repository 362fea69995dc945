// Stand-in for the ad SDK's client registry (Google Mobile Ads): f.b is the client handed to ad manager calls.
package f1;

public final class p_2 {
    public static final p_2 f = new p_2();
    public final Object b = new Object();
}
