// Stand-in for Kotlin's IntRange: the closed range start..end.
package a5;

public final class c_2 extends a_2 {
    public c_2(int start, int end) {
        super(start, end);
    }
}
