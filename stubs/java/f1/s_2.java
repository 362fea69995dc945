// Stand-in for the ad SDK's full-screen callback wrapper (Google Mobile Ads): a is the app's callback.
package f1;

import k2.e0_2;

public final class s_2 {
    public e0_2 a;

    public s_2(e0_2 a) {
        this.a = a;
    }
}
