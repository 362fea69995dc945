// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: builds a new message of the default's type.
package app.core;

public class ProtoBuilder {
    public final ProtoMessage defaultInstance;
    public final ProtoMessage instance;

    public ProtoBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ProtoMessage) defaultInstance.dynamicMethod(4, null);
    }

    public final ProtoMessage build() {
        return instance;
    }
}
