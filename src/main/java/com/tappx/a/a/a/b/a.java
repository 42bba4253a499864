/*
 * Holds SDK-wide constants: a version string, four string accessors, millisecond timings, a
 * colour, flags, sizes and a nested Timeouts group. Every field is static final and set when the
 * class loads, so the class holds no changing state. Each accessor passes a fixed encoded literal
 * through g_2.a on every call.
 */
package com.tappx.a.a.a.b;

import android.graphics.Color;

import com.tappx.a.a.a.g_2;

import java.util.concurrent.TimeUnit;

/**
 * Global configuration.
 */
public class a {

    private static final boolean w = false;
    private static final boolean x = false;

    public static final String a = "3.0.3";

    /**
     * The value is not cached; g_2.a runs again on every call to this and the three accessors
     * below.
     */
    public static String a() {
        return g_2.a("gTHIiD/S4DcWNDC5pFSq23tHXlqBKPTgWk9/bu15nKq2qZB80GziZT/tLxo9+5m9");
    }

    public static String b() {
        return g_2.a("bIRioqJ+RcNbCvwvqDY/2A");
    }

    public static String c() {
        return g_2.a("jyCSDBuxpjcDyf8EbHlqFQ");
    }

    public static String d() {
        return g_2.a("U+pjcn9/nwc5F5kXBO9Dvg");
    }

    /**
     * TimeUnit conversion: 10 s is 10000 ms, the same magnitude as d and e below.
     */
    public static final long b = TimeUnit.SECONDS.toMillis(10);

    public static final long c = 15000L;

    /**
     * ARGB parse: alpha 0xAA (170 of 255) over black, about 67% opaque black.
     */
    public static final int f = Color.parseColor("#AA000000");

    /**
     * Five minutes is 300000 ms, the same value as v and Timeouts.f.
     */
    public static final long p = TimeUnit.MINUTES.toMillis(5);

    /**
     * 12 s is 12000 ms, narrowed to int; it fits easily.
     */
    public static final int u = (int) TimeUnit.SECONDS.toMillis(12);

    public static final long v = TimeUnit.MINUTES.toMillis(5);

    public static final int d = 10000;
    public static final int e = 10000;

    public static final boolean g = false;
    public static final boolean h = true;
    public static final boolean i = true;
    public static final boolean j = true;
    public static final boolean k = true;
    public static final boolean l = true;
    public static final boolean m = false;
    public static final boolean n = true;
    public static final boolean o = true;

    public static final int q = 50;
    public static final int r = 6;
    public static final int s = 128;
    public static final int t = 256;

    /**
     * Each value is converted from seconds to milliseconds. For example, f is 300 s, which is
     * 300000 ms, and g is 60 s, which is 60000 ms.
     */
    public static class Timeouts {

        public static final long a = TimeUnit.SECONDS.toMillis(3);

        public static final long b = TimeUnit.SECONDS.toMillis(30);

        public static final long c = TimeUnit.SECONDS.toMillis(3);

        public static final long d = TimeUnit.SECONDS.toMillis(30);

        public static final long e = TimeUnit.SECONDS.toMillis(20);

        public static final long f = TimeUnit.SECONDS.toMillis(300);

        public static final long g = TimeUnit.SECONDS.toMillis(60);

        public static final long h = TimeUnit.SECONDS.toMillis(20);

        public static final long i = TimeUnit.SECONDS.toMillis(300);

        public static final long j = TimeUnit.SECONDS.toMillis(60);

        public static final long k = TimeUnit.SECONDS.toMillis(60);

    }

}
