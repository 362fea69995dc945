// Stand-in for Tink's AesGcmParameters, holding Tink's own parameters.
package app.core;

import com.google.crypto.tink.aead.AesGcmParameters;

public final class AesGcmSettings {
    public final AesGcmParameters parameters;

    public AesGcmSettings(AesGcmParameters parameters) {
        this.parameters = parameters;
    }
}
