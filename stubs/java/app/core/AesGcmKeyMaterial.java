// Stand-in for Tink's AesGcmKey, holding Tink's own key.
package app.core;

import com.google.crypto.tink.aead.AesGcmKey;

public final class AesGcmKeyMaterial implements CryptoKey {
    public final AesGcmKey key;

    public AesGcmKeyMaterial(AesGcmKey key) {
        this.key = key;
    }
}
