/*
 * Checks the c provider against packages installed through Robolectric's package-manager shadow.
 * a() lists the user app with its label and versions but not the system-flagged one, and a(false)
 * lists both. No listed entry has an empty package name, although one installed package has an
 * empty applicationInfo.packageName. The second test pins constant values on com.tappx.a.a.a.b.a
 * and its Timeouts class.
 */
package com.tappx.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tappx.a.a.a.a.a.c;
import com.tappx.a.a.a.a.c.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    @Test
    public void listsUserAppsAndOnRequestSystemAppsButNoNamelessOnes() {
        Context context = RuntimeEnvironment.getApplication();
        install(context, "com.example.user", "com.example.user", 0);
        install(context, "com.example.system", "com.example.system", ApplicationInfo.FLAG_SYSTEM);
        install(context, "com.example.nameless", "", 0);

        c provider = new c(context);
        Map<String, a> user = byName(provider.a());
        a app = user.get("com.example.user");
        // The int versionCode 17 arrives as the string "17", and the label comes from
        // nonLocalizedLabel.
        assertEquals("label of com.example.user", app.label);
        assertEquals("1.7", app.versionName);
        assertEquals("17", app.versionCode);
        assertFalse(user.containsKey("com.example.system"));

        Map<String, a> all = byName(provider.a(false));
        assertTrue(all.containsKey("com.example.user"));
        assertTrue(all.containsKey("com.example.system"));
        // Only the empty key is checked, so this does not say whether the nameless package appears
        // under its PackageInfo name.
        assertFalse(all.containsKey(""));
    }

    @Test
    public void configurationHoldsItsValuesAndHandsBackItsStrings() {
        assertEquals(10000L, com.tappx.a.a.a.b.a.b);
        assertEquals(300000L, com.tappx.a.a.a.b.a.p);
        assertEquals(12000, com.tappx.a.a.a.b.a.u);
        assertEquals(0xAA000000, com.tappx.a.a.a.b.a.f);
        assertEquals(300000L, com.tappx.a.a.a.b.a.Timeouts.f);
        // The four string methods must return four distinct values, and List.of also throws if any
        // of them returns null.
        assertEquals(4, new HashSet<>(List.of(com.tappx.a.a.a.b.a.a(), com.tappx.a.a.a.b.a.b(),
                com.tappx.a.a.a.b.a.c(), com.tappx.a.a.a.b.a.d())).size());
    }

    /**
     * Each package gets versionName "1.7" and versionCode 17. applicationName is set apart from
     * name so that an empty applicationInfo.packageName can be tested.
     */
    private static void install(Context context, String name, String applicationName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = "1.7";
        info.versionCode = 17;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = applicationName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = "label of " + name;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * If two apps share a package name, the later one overwrites the earlier, so a duplicate would
     * go unnoticed here.
     */
    private static Map<String, a> byName(List<a> apps) {
        Map<String, a> map = new HashMap<>();
        for (a app : apps) {
            map.put(app.packageName, app);
        }
        return map;
    }
}
