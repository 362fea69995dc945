// Stand-in for Dagger's Provider.
package app.core;

public interface ValueProvider {
    Object get();
}
