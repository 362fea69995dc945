// Stand-in for the measurement SDK's flag values of one feature.
package flags;

import measurement.FlagStore;
import measurement.FlagStores;

public final class FeatureFlagValues {
    public static final FlagStore.Flag ENABLED_FLAG = FlagStores.DEFAULT.flag("measurement.feature.enabled", Boolean.FALSE);
}
