// Stand-in for Tink's KeyParser function: a serialized key to a key.
package app.core;

import java.security.GeneralSecurityException;

public interface KeyParser {
    CryptoKey parseKey(SerializedKey serialized) throws GeneralSecurityException;
}
