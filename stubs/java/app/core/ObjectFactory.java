// Stand-in for Dagger's Factory: a provider that builds its value.
package app.core;

public interface ObjectFactory extends ValueProvider {
}
