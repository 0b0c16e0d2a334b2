package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK: sign-in events. */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String userName, String openId, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
