// Stand-in for protobuf's ExtensionRegistryLite, handing on to protobuf's own empty registry.
package app.core;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoExtensions {
    public static final ProtoExtensions EMPTY = new ProtoExtensions(ExtensionRegistryLite.getEmptyRegistry());
    public final ExtensionRegistryLite registry;

    private ProtoExtensions(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
