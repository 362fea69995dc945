// Stand-in for the ad SDK's LoadAdError (Google Mobile Ads).
package y0;

public final class k_2 extends s1.n_2 {
    public k_2(int a, String c) {
        super(a, c);
    }
}
