package com.vivo.unionsdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/** Stand-in for a vivo union SDK helper: this install's and this device's ids. */
public class d {
    private static final String USER_ID = UUID.randomUUID().toString();

    /** A user id for this install. */
    public static String 始() {
        return USER_ID;
    }

    /** The device model. */
    public static String 驶() {
        return Build.MODEL;
    }

    /** The device id. */
    public static String 驶(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The advertising ids; a device is not rebuilt, and this one has none. */
    public static MiitHelper.b 始(Context context) {
        return null;
    }
}
