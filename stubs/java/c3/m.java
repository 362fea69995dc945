// Stand-in for Kotlin's string helpers.
package c3;

public final class m {
    public static StringBuilder t(String s) {
        return new StringBuilder(s);
    }

    public static String r(String a, String b, String c) {
        return a + b + c;
    }
}
