// Stand-in for the ad SDK's JSON-to-stream converter (Google Mobile Ads).
package app.core;

import org.json.JSONObject;

public interface StreamConverter {
    Object toStream(JSONObject json);
}
