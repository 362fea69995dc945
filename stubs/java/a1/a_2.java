// Stand-in for the ad SDK's load callback (Google Mobile Ads): m gets the loaded ad, l the load error.
package a1;

public abstract class a_2 {
    public abstract void l(y0.k_2 error);

    public abstract void m(Object ad);
}
