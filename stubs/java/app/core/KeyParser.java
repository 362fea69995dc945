// Stand-in for Tink's KeyParser function: a serialized key to a key.
package app.core;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public interface KeyParser {
    Key parseKey(SerializedKey serialized) throws GeneralSecurityException;
}
