// Stand-in for a Kotlin lambda class; kind 6 is the consent update's error listener: a(error) hands the error
// to a ResultHandler, which logs it and runs the wrapped action.
package s0;

import app.ads.ChainedRunnable;
import app.ads.ResultHandler;

public final class k_2 {
    public final Object a;
    public final Object b;
    public final int c;

    public k_2(Object a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void a(t2.d_2 error) {
        new ResultHandler((ChainedRunnable) b).onResult(error);
    }
}
