package com.vivo.unionsdk.a;

/** Stand-in for a vivo union SDK helper: the channel this build was published through. */
public class b {
    private static final b INSTANCE = new b();
    /** No channel file comes with this build. */
    private final String channelInfo = "";

    public static b 驶() {
        return INSTANCE;
    }

    public String 始() {
        return channelInfo;
    }
}
