package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK: a payment's result (0 paid, -1 cancelled). */
public interface VivoPayCallback {
    void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo);
}
