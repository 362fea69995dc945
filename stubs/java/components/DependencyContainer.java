// Stand-in for Firebase's ComponentContainer: instances looked up by qualified key.
package components;

public interface DependencyContainer {
    Object get(QualifiedKey key);
}
