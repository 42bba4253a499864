package com.Calmenix.Kzb;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
