// Stand-in for the ad SDK's flag reader (Google Mobile Ads): d.c.a(flag) gives the flag's value.
package f1;

import app.core.sf;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(sf flag) {
            return flag.n();
        }
    }
}
