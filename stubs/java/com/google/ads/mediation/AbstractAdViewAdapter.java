// Stand-in for the ad SDK's base mediation adapter (Google Mobile Ads).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
