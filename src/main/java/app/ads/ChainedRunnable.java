/*
 * Marker Runnable with no extra methods, used for chained actions.
 */
package app.ads;

public interface ChainedRunnable extends Runnable {
}
