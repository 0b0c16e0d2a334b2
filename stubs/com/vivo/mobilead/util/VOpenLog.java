package com.vivo.mobilead.util;

/** Stand-in for the vivo ad SDK's log switch; the stand-in always logs. */
public class VOpenLog {
    public static void setEnableLog(boolean enable) {
    }
}
