// Stand-in for Tink's AesGcmParameters.Variant, naming Tink's own variant.
package app.core;

import com.google.crypto.tink.aead.AesGcmParameters;

public final class AesGcmVariant {
    public static final AesGcmVariant TINK = new AesGcmVariant(AesGcmParameters.Variant.TINK);
    public static final AesGcmVariant CRUNCHY = new AesGcmVariant(AesGcmParameters.Variant.CRUNCHY);
    public static final AesGcmVariant NO_PREFIX = new AesGcmVariant(AesGcmParameters.Variant.NO_PREFIX);
    public final AesGcmParameters.Variant variant;

    private AesGcmVariant(AesGcmParameters.Variant variant) {
        this.variant = variant;
    }
}
