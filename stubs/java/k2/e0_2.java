// Stand-in for the ad SDK's FullScreenContentCallback (Google Mobile Ads): x click, y dismissed, z failed to show,
// A impression, B showed.
package k2;

public abstract class e0_2 {
    public void x() {
    }

    public void y() {
    }

    public void z(s1.n_2 adError) {
    }

    public void A() {
    }

    public void B() {
    }
}
