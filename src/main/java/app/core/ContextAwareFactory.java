package app.core;

import android.content.Context;

public final class ContextAwareFactory implements ObjectFactory {
   public final ValueProvider configProvider;
   public final ValueProvider contextProvider;

   public ContextAwareFactory(ValueProvider contextProvider, ValueProvider configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final ContextClient get() {
      return new ContextClient((Context)this.contextProvider.get(), (ClientConfig)this.configProvider.get());
   }
}
