/*
 * Timer task that clears the queue's pendingTarget, so ads pushed later are queued instead of
 * delivered.
 */
package app.ads;

import java.util.TimerTask;

public final class ResetTask extends TimerTask {
    public final PendingAdQueue owner;

    public ResetTask(PendingAdQueue owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.pendingTarget = null;
    }
}
