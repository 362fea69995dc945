// Stand-in for the ad SDK's internal ad request (Google Mobile Ads); the blank ads need nothing from it.
package f1;

public final class d2_2 {
}
