// Stand-in for Kotlin's IntProgression with step 1: first (a) and last (b) element.
package a5;

public class a_2 {
    public final int a;
    public final int b;

    public a_2(int first, int last) {
        this.a = first;
        this.b = last;
    }
}
