// Stand-in for a Kotlin lambda class; kind 8 is runDelayed's Runnable: runs the action.
package s0;

public final class f_2 implements Runnable {
    public final Object a;
    public final Runnable b;
    public final int c;

    public f_2(Object a, Runnable b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        b.run();
    }
}
