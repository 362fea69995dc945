// Stand-in for the consent SDK's update controller (UMP): c runs the update on the calling thread.
package k2;

import java.util.concurrent.Executor;

public final class g1_2 {
    public final Executor c = Runnable::run;
    public volatile boolean updated;
}
