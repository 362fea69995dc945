// Stand-in for the ad SDK's JSON step of a request (Google Mobile Ads).
package app.core;

import org.json.JSONException;

public interface JsonTransform {
    Object logSignals(Object signals) throws JSONException;
}
