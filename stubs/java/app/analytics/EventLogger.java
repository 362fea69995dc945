// Stand-in for the Firebase analytics connector: logs an event.
package app.analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, String name, Bundle params);
}
