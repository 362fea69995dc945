// Stand-in for the ad SDK's AdRequest (Google Mobile Ads): built from its builder, it carries the request sent.
package y0;

public class e_2 {
    public final f1.d2_2 request = new f1.d2_2();

    public e_2(w3.c_2 builder) {
    }
}
