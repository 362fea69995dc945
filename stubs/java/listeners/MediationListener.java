// Stand-in for the ad SDK's mediation native listener (Google Mobile Ads).
package listeners;

public interface MediationListener {
}
