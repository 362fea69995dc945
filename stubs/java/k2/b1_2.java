// Stand-in for the consent SDK's ConsentInformation (UMP): a() says ads may be requested, which holds once the
// consent update has run (consent is not required); b runs the update, c is its lock, d marks a requested update.
package k2;

public final class b1_2 {
    public final g1_2 b = new g1_2();
    public final Object c = new Object();
    public boolean d;

    public boolean a() {
        return b.updated;
    }
}
