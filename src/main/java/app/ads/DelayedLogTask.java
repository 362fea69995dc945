/*
 * Delayed timeout that fails its AdLoadCallback with the message plus the delay, e.g. "no fill"
 * and 3000 become "no fill 3000ms"; it has no effect if the callback has already dispatched.
 */
package app.ads;

import java.util.Objects;

public final class DelayedLogTask implements Runnable {
    public final AdLoadCallback owner;
    public final String message;
    public final long delayMs;

    public DelayedLogTask(AdLoadCallback owner, String message, long delayMs) {
        this.owner = owner;
        this.message = message;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(owner);
        owner.onFailed(message + " " + delayMs + "ms");
    }
}
