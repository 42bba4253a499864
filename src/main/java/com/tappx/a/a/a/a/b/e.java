/*
 * Declares a single method, a(), that returns a list of c.a app records.
 */
package com.tappx.a.a.a.a.b;

import java.util.List;

/**
 * Provider for installed apps in the device.
 */
public interface e {

    List<com.tappx.a.a.a.a.c.a> a();
}
