// Stand-in for the ad SDK's AdError (Google Mobile Ads): a is the code, c the message.
package s1;

public class n_2 {
    public final int a;
    public final String c;

    public n_2(int a, String c) {
        this.a = a;
        this.c = c;
    }
}
