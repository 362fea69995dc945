// Stand-in for Tink's AES-GCM AEAD: the key's Tink output prefix, a random 12-byte IV, then AES-GCM (16-byte tag)
// from the platform's javax.crypto, which takes 16-, 24- and 32-byte keys (Tink's AesGcmJce takes no 24-byte ones).
package app.core;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.aead.AesGcmKey;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmCipher implements Aead {
    private static final int IV_SIZE = 12;
    private final SecretKeySpec key;
    private final byte[] prefix;

    public AesGcmCipher(AesGcmKey key) {
        this.key = new SecretKeySpec(key.getKeyBytes().toByteArray(InsecureSecretKeyAccess.get()), "AES");
        this.prefix = key.getOutputPrefix().toByteArray();
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] iv = new byte[IV_SIZE];
        new SecureRandom().nextBytes(iv);
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv, associatedData).doFinal(plaintext);
        byte[] out = Arrays.copyOf(prefix, prefix.length + IV_SIZE + sealed.length);
        System.arraycopy(iv, 0, out, prefix.length, IV_SIZE);
        System.arraycopy(sealed, 0, out, prefix.length + IV_SIZE, sealed.length);
        return out;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int start = prefix.length + IV_SIZE;
        if (ciphertext.length < start || !Arrays.equals(prefix, Arrays.copyOf(ciphertext, prefix.length))) {
            throw new GeneralSecurityException("Decryption failed (OutputPrefix mismatch)");
        }
        byte[] iv = Arrays.copyOfRange(ciphertext, prefix.length, start);
        return cipher(Cipher.DECRYPT_MODE, iv, associatedData).doFinal(ciphertext, start, ciphertext.length - start);
    }

    private Cipher cipher(int mode, byte[] iv, byte[] associatedData) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(128, iv));
        if (associatedData != null) cipher.updateAAD(associatedData);
        return cipher;
    }
}
