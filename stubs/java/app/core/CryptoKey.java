// Stand-in for Tink's Key.
package app.core;

public interface CryptoKey {
}
