// Stand-in for Tink's ProtoKeySerialization: type URL, serialized key proto, output prefix type number, ID.
package app.core;

import com.google.protobuf.ByteString;

public final class KeySerializationData implements SerializedKey {
    public final String typeUrl;
    public final ByteString value;
    public final int outputPrefixType;
    public final Integer idRequirement;

    public KeySerializationData(String typeUrl, ByteString value, int outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
