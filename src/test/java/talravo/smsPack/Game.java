package talravo.smsPack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import com.vivo.unionsdk.open.VivoUnionSDK;

import configserver.ConfigServer;
import cool.uuu.MainActivity;
import cool.uuu.R;

/**
 * Plays the Unity game's and the system's part for GameHost and the tests: launches MainActivity,
 * accepts the consent dialog and answers the permission request.
 */
public class Game {
    /** The settings that ship with the config server stand-in. */
    public static final File CONFIG = new File("stubs/config");

    /** Puts back the settings and static state that a test may have changed. */
    public static void reset() {
        // Static state would otherwise carry over from an earlier test into the next one.
        APPConst.WHITEPACK = false;
        APPConst.GET_ID = "uuu";
        APPConst.Co = "MW";
        VivoAds.isInit = false;
        VivoAds.isAllInit = false;
        VivoAds.closeAD();
        Arrays.fill(SDKHelper.SP_Native_ID, null);
        // "0" is the value the tests treat as an unset ad id.
        SDKHelper.SP_Inter_ID = SDKHelper.SP_Vidio_ID = SDKHelper.SP_Banner_ID = SDKHelper.SP_InterVideo_ID = "0";
        VivoLogi.mUid = "";
        VivoUnionSDK.payForTest(false);
    }

    /** A settings folder holding the given settings for the game. */
    public static File settings(String json) throws IOException {
        File folder = Files.createTempDirectory("config").toFile();
        Files.write(new File(folder, APPConst.GET_ID + "_" + APPConst.SP_NAME + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        return folder;
    }
    /** Starts the config server on the settings folder and launches the game. */
    public static MainActivity launch(File settings) throws Exception {
        // The port comes from CONFIG_URL, 8686 by default, so the server and FileDown always
        // agree.
        ConfigServer.start(new URL(APPConst.CONFIG_URL).getPort(), settings);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Launches the game, accepts the consent dialog and waits for the ad settings to arrive. */
    public static MainActivity start(File settings) throws Exception {
        MainActivity activity = launch(settings);
        accept();
        return activity;
    }

    /** Touches accept on the consent dialog and waits for the ad settings to arrive or fail. */
    public static void accept() throws InterruptedException {
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.account_yes));
        // The empty text matches any FileDown line, whether success or failure. A white pack logs
        // nothing, so the flag ends the wait instead. A timeout is ignored.
        waitFor(() -> logged("FileDown", "") || APPConst.WHITEPACK);
    }

    /** The system's answer to the permission request, if one was made. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        // The results start at 0, PERMISSION_GRANTED, and stay so on grant. Refusal fills them
        // with -1, PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, -1);
        }
        // The result is delivered directly, as the system would after its dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Waits for the activity to start the given one, and returns its intent. */
    public static Intent startedActivity(Activity activity, Class<?> started) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Drains every started intent and keeps the last match; the intents it drains are gone
            // for later callers.
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(started.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only a DOWN event is sent, so this reaches views that act on touch-down; a normal click
        // would also need an UP.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
    }

    /** The view that the latest dialog shows; for an ad, its placeholder. */
    public static View dialogContent() {
        // The first child of the dialog's content view.
        return ((ViewGroup) latestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The player watches the showing ad to its end and touches its placeholder, which closes it. */
    public static void watchAd() {
        dialogContent().performClick();
        idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms give about five seconds. The result is false on timeout, and some
        // callers ignore it.
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper and its clock for the given real time, so that background work can post back. */
    public static void settle(long millis) throws InterruptedException {
        // Each round advances the looper clock 20 ms and sleeps 20 ms, so both clocks move
        // together; 500 ms is about 25 rounds.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** How many log lines of the tag contain the text. */
    public static int count(String tag, String text) {
        // contains makes an empty text match every line of the tag.
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    public static boolean logged(String tag, String text) {
        return count(tag, text) > 0;
    }
}
