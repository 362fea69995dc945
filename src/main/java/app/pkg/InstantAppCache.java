package app.pkg;

import android.content.Context;

import util.ParcelUtils;

public abstract class InstantAppCache {

  public static Context appContext;
  public static Boolean instantAppResult;

  /**
   * Synchronized so the cached context and result are always read and updated together.
   */
  public static synchronized boolean isInstantApp(Context context) {
    Context applicationContext = context.getApplicationContext();

    // Reuse the cached result when it belongs to the same application context.
    if (appContext != null && instantAppResult != null && appContext == applicationContext) {
      return instantAppResult;
    }

    // Reset the result; it stays null if the check below throws.
    instantAppResult = null;

    // From Android O the package manager answers directly; before that, the test is whether the
    // instant apps runtime class can be loaded.
    if (ParcelUtils.isAtLeastO()) {
      instantAppResult = applicationContext.getPackageManager().isInstantApp();
    } else {
      try {
        context.getClassLoader()
            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
        instantAppResult = true;
      } catch (ClassNotFoundException e) {
        instantAppResult = false;
      }
    }

    // Cache the context the result belongs to.
    appContext = applicationContext;
    return instantAppResult;
  }
}
