/*
 * Per-build string settings; Co selects the agreement text that Account shows.
 */
package talravo.smsPack;

import com.unity3d.player.YingHeAPPConst;

public class APPConst extends YingHeAPPConst {
    public static String Co = "MW";
    public static String SP_APP_ID = "";
    public static String Vivo_APP_ID = "";
    public static String Vivo_APP_Key = "";
}
