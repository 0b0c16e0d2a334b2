package com.unity3d.player;

/**
 * Settings that APPConst inherits.
 */
public class YingHeAPPConst {
    /** A white pack runs without the vivo login and ad SDKs. */
    public static boolean WHITEPACK = false;
    public static String TD_Key = "";
    /** The game's id and platform name on the config server. */
    public static String GET_ID = "uuu";
    /**
     * Game.settings names the settings file from GET_ID and SP_NAME, e.g. uuu_VIVO.json.
     */
    public static String SP_NAME = "VIVO";
    /** The config server that FileDown downloads the ad settings from. */
    public static String CONFIG_URL = "http://127.0.0.1:8686/config";
}
