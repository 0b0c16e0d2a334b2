package com.vivo.mobilead.model;

/** Stand-in for the vivo ad SDK: where an ad's page leads back to. */
public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String buttonName) {
    }
}
