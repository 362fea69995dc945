/*
 * Dagger factory that builds a new ContextClient on every get, taking a Context and a ClientConfig
 * from its two providers.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextAwareFactory implements Factory {
   public final Provider configProvider;
   public final Provider contextProvider;

   /**
    * The parameters come context first, then config, which is the reverse of the field
    * declarations.
    */
   public ContextAwareFactory(Provider contextProvider, Provider configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final ContextClient get() {
      return new ContextClient((Context)this.contextProvider.get(), (ClientConfig)this.configProvider.get());
   }
}
