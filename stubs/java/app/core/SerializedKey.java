// Stand-in for Tink's Serialization: a key in serialized form.
package app.core;

public interface SerializedKey {
}
