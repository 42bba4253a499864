/*
 * Holds one app's package name, label, version name and version code as final public strings, each
 * set once by the constructor and never changed.
 */
package com.tappx.a.a.a.a.c;

/**
 * An installed app. The label may be null.
 */
public class a {

    public final String packageName;
    public final String label;
    public final String versionName;
    public final String versionCode;

    public a(String packageName, String label, String versionName, String versionCode) {
        this.packageName = packageName;
        this.label = label;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
