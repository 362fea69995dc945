// Stand-in for Tink's PrimitiveConstructor function: a key to its primitive.
package app.core;

import java.security.GeneralSecurityException;

public interface PrimitiveCreator {
    Object createPrimitive(CryptoKey key) throws GeneralSecurityException;
}
