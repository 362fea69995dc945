// Stand-in for the measurement SDK's supplier of a feature's flag values.
package flags;

import measurement.FlagSupplier;

public final class FeatureFlags {
    public static final FlagSupplier SUPPLIER = FeatureFlagValues::new;
}
