/*
 * Shared stateless implementation of k3.a_2 that adds no members.
 */
package app.analytics;

public final class NoOpListener implements k3.a_2 {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
