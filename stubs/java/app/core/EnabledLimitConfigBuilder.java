// Stand-in for the protobuf-lite builder of EnabledLimitConfig.
package app.core;

public final class EnabledLimitConfigBuilder extends ProtoBuilder {
    public EnabledLimitConfigBuilder() {
        super(EnabledLimitConfig.getDefaultInstance());
    }
}
