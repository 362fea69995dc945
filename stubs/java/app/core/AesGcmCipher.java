// Stand-in for Tink's AES-GCM AEAD, handing on to Tink's AesGcmJce (which adds the key's output prefix).
package app.core;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.subtle.AesGcmJce;

import java.security.GeneralSecurityException;

public final class AesGcmCipher implements Aead {
    private final Aead aead;

    public AesGcmCipher(AesGcmKeyMaterial key) throws GeneralSecurityException {
        this.aead = AesGcmJce.create(key.key);
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return aead.encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return aead.decrypt(ciphertext, associatedData);
    }
}
