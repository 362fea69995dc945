/*
 * Reports an event from alternating key and value strings; an odd trailing key is dropped, e.g.
 * ("k1","v1","k2") sends only k1.
 */
package app.ads;

public abstract class EventReporter {
    public static void reportEvent(String eventName, String... paramsPairs) {
        EventPayload payload = new EventPayload(eventName);
        for (int i = 0; i < paramsPairs.length / 2; i++) {
            payload.put(paramsPairs[i * 2], paramsPairs[i * 2 + 1]);
        }
        payload.report();
    }
}
