/*
 * Stand-in for the ad SDK's string decoder, which is not part of this project. Nothing here decodes
 * the hidden strings: a(String) hands its argument back unchanged.
 */
package com.tappx.a.a.a;

public class g_2 {

    public static String a(String s) {
        return s;
    }
}
