package app.core;

import java.util.Objects;

public final class ConstantProvider implements ObjectFactory, LazyValue {
   public static final ConstantProvider EMPTY = new ConstantProvider((Object)null);
   public final Object instance;

   public ConstantProvider(Object instance) {
      this.instance = instance;
   }

   public static ObjectFactory of(Object instance) {
      Objects.requireNonNull(instance, "instance cannot be null");
      return new ConstantProvider(instance);
   }

   public static ObjectFactory ofNullable(Object instance) {
      Object result;
      if (instance == null) {
         result = EMPTY;
      } else {
         result = new ConstantProvider(instance);
      }

      return (ObjectFactory)result;
   }

   @Override
   public final Object get() {
      return this.instance;
   }
}
