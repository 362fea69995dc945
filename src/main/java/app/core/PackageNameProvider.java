/*
 * Dagger factory that returns the app's package name from the context supplied by its provider.
 */
package app.core;

import javax.inject.Provider;

import dagger.internal.Factory;

import util.Checks;

public final class PackageNameProvider implements Factory {
   public final Provider contextProvider;

   public PackageNameProvider(Provider contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final String get() {
      // The provider is cast to ContextSource and asked for its context directly, not through
      // get(); the name is then null-checked before it is returned.
      String packageName = ((ContextSource)this.contextProvider).getContext().getPackageName();
      Checks.checkNotNull(packageName);
      return packageName;
   }
}
