package com.vivo.unionsdk.utils;

import android.util.Log;

/** Stand-in for a vivo union SDK helper: logging. */
public class i {
    public static void 始(String tag, String message) {
        Log.i(tag, message);
    }
}
