// Stand-in for a protobuf-lite session message without fields.
package app.core;

public final class SessionMessage extends ProtoMessage {
    private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();

    static {
        registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
    }

    public static SessionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        switch (method) {
            case 4:
                return new SessionMessage();
            case 5:
                return new DefaultSessionHolder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Other numbers give null here, while protobuf-lite's generated messages answer
                // the is-initialized, schema and parser requests.
                return null;
        }
    }
}
