// Stand-in for Tink's AesGcmKey proto, parsed by Tink's own proto class.
package app.core;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AesGcmKeyProto {
    private final AesGcmKey proto;

    private AesGcmKeyProto(AesGcmKey proto) {
        this.proto = proto;
    }

    public static AesGcmKeyProto parseFrom(ByteString value, ProtoExtensions extensions) throws ProtoParseException {
        try {
            return new AesGcmKeyProto(AesGcmKey.parseFrom(value, extensions.registry));
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoParseException(e.getMessage());
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }
}
