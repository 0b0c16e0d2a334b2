package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK: a legacy ad's load error. */
public class VivoAdError extends com.vivo.mobilead.unified.base.VivoAdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }
}
