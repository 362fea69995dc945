/*
 * Creates numbered ad requests and reports each one's number and start time, in seconds, as an
 * analytics event.
 */
package app.ads;

import android.util.Log;

import java.util.Date;

public final class AdRequest extends y0.e_2 {
    /**
     * Shared across all requests and not synchronized; the first request gets number 1.
     */
    public static int requestCounter = 0;

    public int number = 0;
    public final long startTime = new Date().getTime();

    public AdRequest(w3.c_2 builder) {
        super(builder);
    }

    @Override
    public final String toString() {
        return c3.m.t("AdRequest{number=").append(this.number).append('}').toString();
    }

    public static AdRequest make() {
        AdRequest request = new AdRequest(new w3.c_2(3));
        request.number = ++requestCounter;
        Log.d("lama.AdRequest", "make " + request);

        EventPayload payload = new EventPayload("AdRequest.make");
        payload.put("number", request.number);
        payload.put("startTime", request.getStartTimeSeconds());
        payload.report();

        return request;
    }

    public final int getStartTimeSeconds() {
        // Truncates milliseconds to whole seconds, e.g. 12345678 ms gives 12345.
        return (int) (startTime / 1000L);
    }
}
