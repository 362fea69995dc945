// Stand-in for the measurement SDK's default flag store.
package measurement;

public final class FlagStores {
    public static final FlagStore DEFAULT = new FlagStore();
}
