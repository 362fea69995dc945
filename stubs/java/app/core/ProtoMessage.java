// Stand-in for protobuf-lite's GeneratedMessageLite: default instances by class, builders through dynamicMethod.
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessage {
    private static final Map<Class<?>, ProtoMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoMessage instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    // Method numbers count protobuf-lite's MethodToInvoke from 1: 4 new mutable instance, 5 new builder,
    // 6 default instance.
    public abstract Object dynamicMethod(int method, Object arg);

    public final ProtoBuilder createBuilder() {
        return (ProtoBuilder) dynamicMethod(5, null);
    }
}
