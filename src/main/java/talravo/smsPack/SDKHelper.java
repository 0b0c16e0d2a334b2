/*
 * Holds the host activity and ad IDs in static fields and links the game, the agreement dialog,
 * analytics, the vivo helpers and FileDown. init stores the activity and opens the agreement.
 * InitFile then starts TalkingData, the vivo login and ad helpers outside the white-pack build,
 * and FileDown. SDK_native fills the SP_Native_ID entries that Native walks through. Pay and video
 * results go back to the Unity object YingHeAdsManager as strings.
 */
package talravo.smsPack;

import android.app.Activity;
import android.content.Intent;

import com.tendcloud.tenddata.TalkingDataSDK;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class SDKHelper {
    static Activity instance = null;
    public static String SP_Banner_ID = "0";
    public static String SP_Vidio_ID = "0";
    public static String SP_Inter_ID = "0";
    public static String SP_InterVideo_ID = "0";
    public static String SP_Splash_ID = "0";
    public static String SP_FloatIcon_ID = "0";
    /**
     * Ten native ad slots; Native tries them from index 0 and stops at the first null.
     */
    public static String[] SP_Native_ID = {null, null, null, null, null, null, null, null, null, null};
    public static final int Banner_BOTTOM = 0;
    public static final int Banner_TOP = 1;
    public static int vivo_vidio_id = 0;
    public static String[][] smsInfo = {{"600", "购买60钻石", "购买60钻石描述"},
            {"300", "商品名称", "商品描述"},
            {"400", "商品名称", "商品描述"}};

    public static void init(Activity activity) {
        instance = activity;
        Account.Init(instance);
    }

    public static void InitFile() {
        // Uses the activity saved by init, so init must have run first.
        TalkingDataSDK.init(instance, APPConst.TD_Key, "VIVO", "新增");
        TalkingDataSDK.setReportUncaughtExceptions(true);
        if (!APPConst.WHITEPACK) {
            VivoLogi.ApplicationVivo(instance);
            VivoAds.ApplicationVivo(instance);
        }
        FileDown.init(instance, APPConst.GET_ID, APPConst.SP_NAME, APPConst.WHITEPACK, false);
    }

    public static void PaySuccess(int i) {
        // The int is sent as its decimal string; for example, 3 becomes "3".
        UnityPlayer.UnitySendMessage("YingHeAdsManager", "PaySuccessCallBack", "" + i);
    }

    public static void PayFailure(int i) {
        UnityPlayer.UnitySendMessage("YingHeAdsManager", "PayFailureCallBack", "" + i);
    }

    public static void PayShow(int i) {
        VivoLogi.setPay(i);
    }

    public static void spVidio() {
        VivoAds.showNewVideo();
    }

    public static void getVidioSuccess(int i) {
        // A rewarded video is reported through FileDown.ShowCharge before Unity receives the
        // reward callback.
        FileDown.ShowCharge("视频");
        UnityPlayer.UnitySendMessage("YingHeAdsManager", "VideoRewardCallBack", "" + i);
    }

    public static void getVidioFail(int i) {
    }

    public static void spInters() {
        VivoAds.showInterVideo();
    }

    public static void spNative() {
        // Always starts at slot 0; later slots are tried only through Native's failure callback.
        Native.show(0);
    }

    public static void spSplash() {
        // An empty ID disables the splash; otherwise SplashActivity starts after a one-second
        // delay on a timer thread, which ends once it has.
        if ("".equals(SP_Splash_ID)) {
            return;
        }
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SDKHelper.instance.startActivity(new Intent(SDKHelper.instance, SplashActivity.class));
                timer.cancel();
            }
        }, 1000L);
    }

    public static void onExit() {
        // White-pack builds exit through FileDown; all others exit through VivoLogi.
        if (APPConst.WHITEPACK) {
            FileDown.onExit();
        } else {
            VivoLogi.Out();
        }
    }

    public static void SDK_init(String interId, String videoId, String bannerId, String floatIconId, String interVideoId) {
        SP_Inter_ID = interId;
        SP_Vidio_ID = videoId;
        SP_Banner_ID = bannerId;
        SP_FloatIcon_ID = floatIconId;
        SP_InterVideo_ID = interVideoId;
        VivoAds.init();
        VivoAds.showFloatIcon(0, 300);
    }

    public static void SDK_native(int slot, String id) {
        // slot must lie from 0 to 9, or the array write throws.
        SP_Native_ID[slot] = id;
    }

    public static void spBanner(int position, int left) {
        VivoAds.BannerNewInit(position, left);
    }

    public static void visableBanner(boolean visable) {
        VivoAds.setBannerVisable(visable);
    }
}
