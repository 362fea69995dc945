// Stand-in for the ad SDK's own mediation adapter (Google Mobile Ads).
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdMobAdapter extends AbstractAdViewAdapter {
}
