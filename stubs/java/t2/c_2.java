// Stand-in for the consent SDK's ConsentRequestParameters and its builder (UMP): c is the debug settings.
package t2;

public final class c_2 {
    public Object c;

    public c_2() {
    }

    public c_2(c_2 builder) {
        this.c = builder.c;
    }
}
