/*
 * Lists the installed packages as records of package name, label, version name and version code.
 * It skips packages with no application info or an empty package name and, when asked, system
 * apps. The no-argument a() turns that filter on, and a(boolean) does the work through the
 * context's PackageManager.
 */
package com.tappx.a.a.a.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tappx.a.a.a.a.b.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Provider for installed apps in the device. By default, filters out
 * system apps.
 */
public class c implements e {

    private static final boolean FILTER_SYSTEM_APPS_BY_DEFAULT = true;

    private final Context context;

    public c(Context context) {
        this.context = context;
    }

    @Override
    public List<com.tappx.a.a.a.a.c.a> a() {
        return a(FILTER_SYSTEM_APPS_BY_DEFAULT);
    }

    public List<com.tappx.a.a.a.a.c.a> a(boolean filterSystemApps) {
        List<com.tappx.a.a.a.a.c.a> result = new ArrayList<>();

        PackageManager packageManager = context.getPackageManager();

        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo == null) {
                continue;
            }

            // Tests the FLAG_SYSTEM bit. A package with that bit set is dropped only when
            // filterSystemApps is true.
            boolean isSystem = (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (filterSystemApps && isSystem) {
                continue;
            }

            String packageName = applicationInfo.packageName;
            CharSequence label = applicationInfo.loadLabel(packageManager);
            // A null label is kept as null in the record rather than skipping the package.
            String labelStr = label != null ? label.toString() : null;
            String versionName = packageInfo.versionName;
            // The integer version code becomes its decimal string; for example, 42 becomes "42".
            String versionCode = String.valueOf(packageInfo.versionCode);

            // The name is checked only after the label and versions are loaded, so that work is
            // wasted for skipped entries.
            if (packageName == null || packageName.isEmpty()) {
                continue;
            }

            result.add(new com.tappx.a.a.a.a.c.a(packageName, labelStr, versionName, versionCode));
        }

        return result;
    }
}
