// Stand-in for Guava's AsyncFunction.
package app.core;

public interface AsyncTransform {
    FutureResult apply(Object input);
}
