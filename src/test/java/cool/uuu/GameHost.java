/*
 * Drives the real start-up as the Unity host would, then runs the public methods named in the
 * calls system property one by one, printing the log along the way. Each call is matched by name
 * across MainActivity, SDKHelper and class a, with its arguments built from the parameter types.
 * The main looper then runs for half a second of real time, after which a vibration, a newly shown
 * dialog and a new toast are reported. A dialog whose only content reads "广告" is treated as an ad
 * and watched to its end.
 */
package cool.uuu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Toast;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;

import talravo.smsPack.Game;
import talravo.smsPack.SDKHelper;
import talravo.smsPack.SplashActivity;

/**
 * The start: plays the Unity game's part. Launches MainActivity, accepts the consent dialog, grants
 * the permissions (the system's part), then calls the entry points named in -Dcalls (Name or
 * Name:argument, comma separated) on MainActivity, SDKHelper or the cookie helpers
 * com.vivo.unionsdk.i.a, running the main looper after each and printing the log as it goes. An
 * ad that shows is watched to its end and closed.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
    /**
     * Counts the toasts already reported, so that each call prints only a toast it caused.
     */
    private static int shownToasts;
    /**
     * Holds the dialog last reported, so the same dialog is not announced again after later calls.
     */
    private static Dialog shownDialog;

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity activity = Game.launch(Game.CONFIG);
        TextView text = Game.latestDialog().findViewById(R.id.tv4);
        System.out.println("GameHost: consent dialog says \"" + text.getText() + "\"; touching accept");
        Game.accept();
        Game.answerPermissions(activity, true);
        // Returns null when no SplashActivity starts within about five seconds, for example when
        // the splash id is empty.
        Intent splash = Game.startedActivity(activity, SplashActivity.class);
        if (splash != null) {
            System.out.println("GameHost: starting SplashActivity");
            Robolectric.buildActivity(SplashActivity.class, splash).setup();
            // Advances the looper clock three seconds so the splash can show and time out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        // For example, -Dcalls=ShowVideo,ShowBanner:1 runs ShowVideo() and then ShowBanner with
        // the argument "1". Empty entries are skipped.
        for (String call : System.getProperty("calls", "").split(",")) {
            if (!call.trim().isEmpty()) {
                call(activity, call.trim());
            }
        }
    }

    private static void call(MainActivity activity, String call) throws Exception {
        // The split happens at the first colon, so an argument may itself contain colons.
        String name = call.contains(":") ? call.substring(0, call.indexOf(':')) : call;
        String argument = call.contains(":") ? call.substring(call.indexOf(':') + 1) : null;
        // The first public method with a matching name wins, searched in this class order.
        // Overloads within one class come in getDeclaredMethods order, which Java leaves
        // unspecified.
        for (Class<?> owner : new Class<?>[]{MainActivity.class, SDKHelper.class, com.vivo.unionsdk.i.a.class}) {
            for (Method method : owner.getDeclaredMethods()) {
                if (!method.getName().equals(name) || !Modifier.isPublic(method.getModifiers())) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // A Context parameter gets the activity, and an int gets the parsed argument,
                    // which throws when the argument is missing or not a number. Every other
                    // parameter gets the argument string, or null.
                    values[i] = types[i] == Context.class ? activity
                            : types[i] == int.class ? Integer.parseInt(argument) : argument;
                }
                System.out.println("GameHost: " + call);
                // Static methods on SDKHelper and class a take a null receiver.
                Object result = method.invoke(owner == MainActivity.class ? activity : null, values);
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (shadowOf(vibrator).isVibrating()) {
                    System.out.println("GameHost: vibrating for " + shadowOf(vibrator).getMilliseconds() + " ms");
                }
                // Background threads need real time to post back to the looper.
                Game.settle(500);
                // A dialog counts as new only when it differs from the last one reported and is
                // still showing.
                if (Game.latestDialog() != shownDialog && Game.latestDialog().isShowing()) {
                    shownDialog = Game.latestDialog();
                    System.out.println("GameHost: a dialog is showing");
                    View content = Game.dialogContent();
                    if (content instanceof TextView && "广告".contentEquals(((TextView) content).getText())) {
                        System.out.println("GameHost: the player watches the ad to its end and closes it");
                        Game.watchAd();
                    }
                }
                List<Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();
                if (toasts.size() > shownToasts) {
                    shownToasts = toasts.size();
                    System.out.println("GameHost: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
                }
                if (method.getReturnType() != void.class) {
                    System.out.println("GameHost: " + name + " -> " + result);
                }
                // Only the first matching method runs.
                return;
            }
        }
        System.out.println("GameHost: no entry point " + name);
    }
}
