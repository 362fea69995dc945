// Stand-in for Dagger's Lazy.
package app.core;

public interface LazyValue {
    Object get();
}
