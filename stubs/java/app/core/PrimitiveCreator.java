// Stand-in for Tink's PrimitiveConstructor function: a key to its primitive.
package app.core;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public interface PrimitiveCreator {
    Object createPrimitive(Key key) throws GeneralSecurityException;
}
