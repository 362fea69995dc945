// Stand-in for the ad SDK's ad size parcel (Google Mobile Ads): a is the ad format (0 app-open, 1 interstitial, 2 native).
package f1;

public final class e3_2 {
    public final int a;

    public e3_2(int a) {
        this.a = a;
    }

    /** The app-open format. */
    public static e3_2 d() {
        return new e3_2(0);
    }
}
