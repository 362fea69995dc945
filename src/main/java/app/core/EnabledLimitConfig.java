/*
 * Message holding an enabled flag and an integer limit, with field presence tracked in a bit
 * field. The static block creates and registers one shared default instance, and both newBuilder
 * and getDefaultInstance reuse it. The static setters mark presence and store the value in the
 * same step.
 */
package app.core;

public final class EnabledLimitConfig extends ProtoMessage {
   private static final EnabledLimitConfig DEFAULT_INSTANCE;
   /**
    * Bit 1 marks enabled as set and bit 2 marks limit as set; calling setEnabled and then setLimit
    * leaves bitField0_ at 3.
    */
   private int bitField0_;
   private boolean enabled_;
   private int limit_;

   static {
      EnabledLimitConfig defaultInstance = new EnabledLimitConfig();
      DEFAULT_INSTANCE = defaultInstance;
      ProtoMessage.registerDefaultInstance(EnabledLimitConfig.class, defaultInstance);
   }

   public static void setEnabled(EnabledLimitConfig config, boolean enabled) {
      config.bitField0_ |= 1;
      config.enabled_ = enabled;
   }

   public static void setLimit(EnabledLimitConfig config, int limit) {
      config.bitField0_ |= 2;
      config.limit_ = limit;
   }

   public static EnabledLimitConfigBuilder newBuilder() {
      return (EnabledLimitConfigBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static EnabledLimitConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg) {
      // The method code is shifted down by one. Code 1 returns the byte 1, code 4 a new empty
      // message, code 5 a new builder and code 6 the default instance; codes outside 1 to 6 return
      // null.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new EnabledLimitConfig();
      case 4:
         return new EnabledLimitConfigBuilder();
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public final boolean isEnabled() {
      return this.enabled_;
   }
}
