package app.core;

import util.Checks;

public final class PackageNameProvider implements ObjectFactory {
   public final ValueProvider contextProvider;

   public PackageNameProvider(ValueProvider contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final String get() {
      String packageName = ((ContextSource)this.contextProvider).getContext().getPackageName();
      Checks.checkNotNull(packageName);
      return packageName;
   }
}
