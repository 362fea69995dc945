// Stand-in for a library's int predicate.
package app.core;

public interface IntValueChecker {
    boolean isInRange(int value);
}
