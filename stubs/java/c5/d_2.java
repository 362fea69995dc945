// Stand-in for the Kotlin standard library's string-function facade that c5.e_2 extends; it adds nothing.
package c5;

public abstract class d_2 {
}
