package com.vivo.unionsdk.d;

/** Stand-in for a vivo union SDK type: a union account read from the cookies. */
public class b {
    public final String openId;
    public final String subOpenId;
    public final String vivoToken;

    public b(String openId, String subOpenId, String vivoToken) {
        this.openId = openId;
        this.subOpenId = subOpenId;
        this.vivoToken = vivoToken;
    }
}
