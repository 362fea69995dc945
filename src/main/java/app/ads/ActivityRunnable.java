/*
 * Runs a deferred action for an activity: clears its pending-load flag, reloads the activity's
 * ads, then runs the wrapped action.
 */
package app.ads;

public final class ActivityRunnable implements ChainedRunnable {
    public final BaseAdActivity activity;
    public final ChainedRunnable action;

    public ActivityRunnable(BaseAdActivity activity, ChainedRunnable action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        activity.pendingLoad = false;
        activity.loadAds();
        action.run();
    }
}
