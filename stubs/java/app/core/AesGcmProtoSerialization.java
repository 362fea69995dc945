// Stand-in for Tink's AesGcmProtoSerialization: its key parser entry.
package app.core;

public final class AesGcmProtoSerialization {
    public static final KeyParserEntry KEY_PARSER =
            new KeyParserEntry(ServiceSingletons.INSTANCE_A, "type.googleapis.com/google.crypto.tink.AesGcmKey");
}
