// Stand-in for Play services' ObjectWrapper: a is the wrapped object.
package c2;

public final class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
