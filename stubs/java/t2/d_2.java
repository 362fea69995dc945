// Stand-in for a Play services value pair: a remote config value with its source (0 static,
// 1 default, 2 remote), which also serves as a consent form error (message a, code b).
package t2;

public class d_2 {
    public final String a;
    public final int b;

    public d_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
