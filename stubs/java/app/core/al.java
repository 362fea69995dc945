// Stand-in for the ad SDK's request parcel factory (Google Mobile Ads): the request is sent as it is.
package app.core;

import android.content.Context;

import f1.d2_2;

public final class al {
    public static final al K = new al();

    public d2_2 s(Context context, d2_2 request) {
        return request;
    }
}
