// Stand-in for Tink's AesGcmParameters.Builder, handing on to Tink's builder.
package app.core;

import com.google.crypto.tink.aead.AesGcmParameters;

import java.security.GeneralSecurityException;

import markers.BuilderMarker;
import util.Checks;

public final class AesGcmParametersBuilder {
    public int keySizeBytes;
    public int ivSizeBytes;
    public int tagSizeBytes;
    public AesGcmParameters.Variant variant;

    public AesGcmParametersBuilder(Checks unused, BuilderMarker marker) {
    }

    public AesGcmParameters build() throws GeneralSecurityException {
        return AesGcmParameters.builder().setKeySizeBytes(keySizeBytes).setIvSizeBytes(ivSizeBytes)
                .setTagSizeBytes(tagSizeBytes).setVariant(variant).build();
    }
}
