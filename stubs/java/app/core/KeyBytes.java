// Stand-in for Tink's SecretBytes, holding Tink's own secret bytes.
package app.core;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;

public final class KeyBytes {
    public final SecretBytes bytes;

    private KeyBytes(SecretBytes bytes) {
        this.bytes = bytes;
    }

    public static KeyBytes copyFrom(byte[] value) {
        return new KeyBytes(SecretBytes.copyFrom(value, InsecureSecretKeyAccess.get()));
    }
}
