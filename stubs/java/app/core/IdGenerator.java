// Stand-in for the media player's shared id counter.
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {
    public static final AtomicInteger COUNTER = new AtomicInteger();
}
