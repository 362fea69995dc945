// Stand-in for the Kotlin standard library's string-function facade that c5.StringsKt extends; it adds nothing.
package c5;

public abstract class StringsJvmKt {
}
