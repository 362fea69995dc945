/*
 * Builder for SessionMessage, started from that message's default instance.
 */
package app.core;

public final class DefaultSessionHolder extends ProtoBuilder {
   public DefaultSessionHolder() {
      super(SessionMessage.getDefaultInstance());
   }
}
