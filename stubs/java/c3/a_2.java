// Stand-in for a Kotlin lambda class: kind 0 marks an app-open manager (b) that waits for a late ad; kind 16 is
// the consent update's success listener, which runs its wrapper (b).
package c3;

public final class a_2 implements Runnable {
    public final Object b;
    public final int a;

    public a_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public void run() {
        if (a == 16) ((Runnable) b).run();
    }
}
