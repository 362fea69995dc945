/*
 * Marker subtype of Runnable that adds no methods of its own.
 */
package app.ads;

public interface ScheduledRunnable extends Runnable {
}
