// Stand-in for the ad SDK's flag registry (Google Mobile Ads): a(context) initializes it; K8 is the flag for
// building app-open requests off the main thread.
package app.core;

import android.content.Context;

public final class te {
    public static final sf K8 = new sf(Boolean.FALSE);

    public static void a(Context context) {
        // The flags are built in; there is nothing to read.
    }
}
