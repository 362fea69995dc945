/*
 * Provider that returns the same stored object on every get, usable both as a Dagger Factory and
 * as a Lazy.
 */
package app.core;

import java.util.Objects;

import dagger.Lazy;
import dagger.internal.Factory;

public final class ConstantProvider implements Factory, Lazy {
   /**
    * EMPTY holds null and is shared by ofNullable for every null input, so a null input creates no
    * new instance.
    */
   public static final ConstantProvider EMPTY = new ConstantProvider((Object)null);
   public final Object instance;

   public ConstantProvider(Object instance) {
      this.instance = instance;
   }

   public static Factory of(Object instance) {
      // of rejects null with a NullPointerException, whereas ofNullable maps null to EMPTY.
      Objects.requireNonNull(instance, "instance cannot be null");
      return new ConstantProvider(instance);
   }

   public static Factory ofNullable(Object instance) {
      Object result;
      if (instance == null) {
         result = EMPTY;
      } else {
         result = new ConstantProvider(instance);
      }

      return (Factory)result;
   }

   @Override
   public final Object get() {
      return this.instance;
   }
}
