package app.pkg;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import util.ParcelUtils;

public final class PackageQuery {

  public final Context context;

  public PackageQuery(Context context) {
    this.context = context;
  }

  public final ApplicationInfo getAppInfo(String str, int flags)
      throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager()
        .getApplicationInfo(str, flags);
  }

  public final PackageInfo getPackageInfo(String str, int flags)
      throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager()
        .getPackageInfo(str, flags);
  }

  /**
   * Calls from this app's own uid use the cached self check. For other callers only O and later
   * are asked; an unknown uid or an older release gives false.
   */
  public final boolean isCallerInstantApp() {
    // Outside an incoming binder call, getCallingUid is this process's uid, so such calls take
    // this branch.
    if (Binder.getCallingUid() == android.os.Process.myUid()) {
      return InstantAppCache
          .isInstantApp(this.context);
    }
    if (ParcelUtils.isAtLeastO()) {
      String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (nameForUid != null) {
        return this.context.getPackageManager().isInstantApp(nameForUid);
      }
    }
    return false;
  }
}
