/*
 * Queue of app-open ads loaded after their callback fired; while pendingTarget is set, the next
 * pushed ad goes straight to that manager's load timer and the target is cleared.
 */
package app.ads;

import com.belroren.AppOpenManager;

import app.core.ib;

import java.util.ArrayDeque;

public final class PendingAdQueue extends ArrayDeque {
    public c3.a_2 pendingTarget;

    @Override
    public final void push(Object ad) {
        final c3.a_2 pending = this.pendingTarget;
        if (pending != null) {
            AppOpenManager manager = (AppOpenManager) pending.b;
            manager.loadTimer.onAdLoaded((ib) ad);
            this.pendingTarget = null;
            return;
        }
        super.push(ad);
    }
}
