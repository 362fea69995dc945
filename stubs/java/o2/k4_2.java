// Stand-in for Kotlin's Ref.ObjectRef, used as a two-slot holder (a, b).
package o2;

public final class k4_2 {
    public Object a;
    public Object b;
}
