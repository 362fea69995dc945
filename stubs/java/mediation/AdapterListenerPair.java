// Stand-in for the ad SDK's mediation pair (Google Mobile Ads): an adapter and the listener it reports to.
package mediation;

public final class AdapterListenerPair {
    public final Object adapter;
    public final Object listener;

    public AdapterListenerPair(Object adapter, Object listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
