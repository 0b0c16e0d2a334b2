/*
 * Fetches a JSON ad-settings document over HTTP on a background thread, then on the UI thread
 * stores the auto-interstitial interval and the per-gate counts and hands the ad ids to SDKHelper
 * before asking for the splash. init must run first: it records the activity and the white-pack
 * flag that the show methods and the exit dialog read, and in a white pack it skips the download,
 * so the ads stay unset. The show methods route to SDKHelper unless the pack is white. Permission
 * outcomes either finish the VivoAds set-up or show a refusal toast, and ShowCharge reports each
 * shown ad to TalkingData.
 */
package talravo.smsPack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.tendcloud.tenddata.TalkingDataSDK;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads the ad settings from the config server, applies them through SDKHelper and decides
 * when and which ads are shown.
 */
public class FileDown {
    private static final String TAG = "FileDown";
    public static boolean toolDebug = false;
    private static Activity activity;
    private static boolean whitePack;
    private static int autoThread = 0;
    /** Every n-th call of each setMoreAD gate shows an ad; 0 or less never. */
    private static final int[] moreAD = {0, 0, 0};
    /**
     * Holds the call count for each setMoreAD key. apply clears it whenever new settings arrive,
     * so counting restarts against the new gate counts.
     */
    private static final Map<Integer, Integer> moreCount = new HashMap<>();

    public static void init(Activity act, final String getId, final String spName, boolean whitePack, boolean debug) {
        activity = act;
        FileDown.whitePack = whitePack;
        toolDebug = debug;
        if (whitePack) {
            return;
        }
        // Android forbids network access on the main thread, so the download runs on its own
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject settings;
                try {
                    settings = download(getId, spName);
                } catch (Exception e) {
                    Log.w(TAG, "ad settings not downloaded, ads stay unset: " + e);
                    return;
                }
                // apply writes the statics that the UI-thread show methods read and starts the SDK
                // set-up, so it is posted to that same thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        apply(settings);
                    }
                });
            }
        }).start();
    }

    private static JSONObject download(String getId, String spName) throws Exception {
        // With the default settings the query is ?id=uuu&sp=VIVO. Encoding keeps a value that
        // holds & or a space from breaking the query.
        URL url = new URL(APPConst.CONFIG_URL + "?id=" + URLEncoder.encode(getId, "UTF-8")
                + "&sp=" + URLEncoder.encode(spName, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // Any status other than 200 becomes an IOException, which init's catch logs.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The whole body must be one JSON object. An array or malformed text throws, and init
            // handles that like a failed download.
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            // Runs on every path, including the exception thrown for a bad status.
            connection.disconnect();
        }
    }

    private static void apply(JSONObject settings) {
        Log.i(TAG, "ad settings: " + settings);
        autoThread = settings.optInt("autoInter");
        JSONArray more = settings.optJSONArray("moreAD");
        // optInt gives 0 for an index past the array's end, so "moreAD":[1] yields {1, 0, 0}. A
        // missing array sets all three gates to 0.
        for (int i = 0; i < moreAD.length; i++) {
            moreAD[i] = more == null ? 0 : more.optInt(i);
        }
        moreCount.clear();
        // optString gives "" for a missing key, so SDK_init always receives five non-null strings.
        SDKHelper.SDK_init(settings.optString("inter"), settings.optString("video"), settings.optString("banner"),
                settings.optString("floatIcon"), settings.optString("interVideo"));
        JSONArray natives = settings.optJSONArray("native");
        for (int i = 0; natives != null && i < natives.length(); i++) {
            SDKHelper.SDK_native(i, natives.optString(i));
        }
        // The id is set before spSplash so that SplashActivity reads it. In AdsTest an empty id
        // leads to no SplashActivity being started.
        SDKHelper.SP_Splash_ID = settings.optString("splash");
        SDKHelper.spSplash();
    }

    /** The auto-interstitial interval in seconds; 0 until the settings come. */
    public static int GetMoreAutoThread() {
        return autoThread;
    }

    /** Counts this call under key; 0 when the count is a multiple of the settings' count for index. */
    public static int setMoreAD(int key, int index) {
        int count = moreCount.merge(key, 1, Integer::sum);
        // merge starts a key at 1 and adds 1 on each call. With a gate count of 2, calls 1 to 4
        // return 1, 0, 1, 0, so the caller's zero check passes on every second call. A gate of 0
        // or less returns -1 but still counts the call. index must be 0 to 2.
        return moreAD[index] <= 0 ? -1 : count % moreAD[index];
    }

    public static void showInters() {
        if (whitePack) {
            return;
        }
        // A configured first native id takes precedence over the plain interstitial.
        if (SDKHelper.SP_Native_ID[0] != null) {
            SDKHelper.spNative();
        } else {
            SDKHelper.spInters();
        }
    }

    public static void showVidio(int i) {
        // A white pack has no ads, so the reward comes at once.
        if (whitePack) {
            SDKHelper.getVidioSuccess(i);
            return;
        }
        SDKHelper.vivo_vidio_id = i;
        SDKHelper.spVidio();
    }

    public static void showBanner(int position, int left) {
        if (!whitePack) {
            SDKHelper.spBanner(position, left);
        }
    }

    public static void visableBanner(boolean visable) {
        if (!whitePack) {
            SDKHelper.visableBanner(visable);
        }
    }

    /** The permissions were granted. */
    public static void initSDK() {
        VivoAds.finishInit();
    }

    /** The permissions were refused: the ads stay uninitialised. */
    public static void PreSDK_Fuil() {
        Log.w(TAG, "permissions refused, ads not initialised");
        // Needs the activity stored by init. AdsTest matches this text exactly.
        Toast.makeText(activity, "需要电话和存储权限才能显示广告", Toast.LENGTH_LONG).show();
    }

    /** Reports the kind of ad that was shown. */
    public static void ShowCharge(String kind) {
        // Sends one event with a single type parameter. AdsTest counts "type=插屏" for interstitials
        // and "type=视频" for videos.
        TalkingDataSDK.onEvent(activity, "ShowCharge", Collections.<String, Object>singletonMap("type", kind));
    }

    /** Exit in a white pack, where there is no union SDK. */
    public static void onExit() {
        // The dialog must be built on the UI thread, and posting here lets the call come from any
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage("确定退出游戏吗？")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                                // Ends the process at once instead of waiting for the activity to
                                // be destroyed.
                                System.exit(0);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }
}
