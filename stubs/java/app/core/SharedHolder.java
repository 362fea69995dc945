// Stand-in for two small holders: Tink's AesGcmKey.Builder (first parameters, second key bytes, third ID
// requirement; built by Tink's builder) and the ad SDK's mediation listener (first callback, second mapper).
package app.core;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AesGcmKey;
import com.google.crypto.tink.aead.AesGcmParameters;

import java.security.GeneralSecurityException;

import listeners.MediationListener;
import util.Checks;

public final class SharedHolder implements MediationListener {
    public Object first;
    public Object second;
    public Object third;

    public SharedHolder(Checks unused) {
    }

    public Key buildKey() throws GeneralSecurityException {
        return AesGcmKey.builder().setParameters((AesGcmParameters) first)
                .setKeyBytes(((KeyBytes) second).bytes).setIdRequirement((Integer) third).build();
    }
}
