// Stand-in for Firebase's ComponentFactory: builds a component from the container.
package components;

public interface ComponentCreator {
    Object create(DependencyContainer container);
}
