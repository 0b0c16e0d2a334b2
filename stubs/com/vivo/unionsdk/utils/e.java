package com.vivo.unionsdk.utils;

import android.content.Context;
import android.os.Build;

/** Stand-in for a vivo union SDK helper: the SDK's version and the device's maker. */
public class e {
    private static final String SDK_VERSION = "standin-1.0";

    public static String 驶(Context context) {
        return SDK_VERSION;
    }

    /** Whether the device is a vivo one. */
    public static boolean 式() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
