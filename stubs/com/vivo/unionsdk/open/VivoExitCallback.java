package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK: the exit dialog's answer. */
public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
