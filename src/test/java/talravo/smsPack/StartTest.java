/*
 * Launches the activity through Game and checks four things: the consent dialog, the SDK set-up
 * that follows accepting it, the account dialog opened in game, and the vibrator. Static values
 * such as APPConst.Co, VivoAds.isAllInit and SDKHelper.SP_Inter_ID are read across calls, so each
 * test starts from Game.reset.
 */
package talravo.smsPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cool.uuu.MainActivity;
import cool.uuu.R;

/** Consent, the in-game account dialog and vibrate. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Game.reset();
    }

    @Test
    public void acceptingConsentSetsUpTheSdksWithTheCompanysText() throws Exception {
        // The company code is set before launch because the consent text is chosen from it; "CL"
        // is expected to give acc_chule.
        APPConst.Co = "CL";
        MainActivity activity = Game.launch(Game.CONFIG);
        TextView text = Game.latestDialog().findViewById(R.id.tv4);
        assertEquals(activity.getString(R.string.acc_chule), text.getText().toString());
        // Nothing is set up before consent is given.
        assertFalse(VivoAds.isAllInit);

        Game.accept();
        assertFalse(Game.latestDialog().isShowing());
        assertTrue(Game.logged("TalkingDataStandIn", "init"));
        assertTrue(VivoAds.isAllInit);
        // Accepting also fills the ad ids; the interstitial id is expected to be inter-1.
        assertEquals("inter-1", SDKHelper.SP_Inter_ID);
    }

    @Test
    public void inGameAccountDialogHasTheAcceptButtonAloneCentred() throws Exception {
        MainActivity activity = Game.launch(Game.CONFIG);
        // ShowBanner(100) opens the account dialog in its in-game form rather than a banner.
        activity.ShowBanner(100);
        Game.idle();
        Dialog dialog = Game.latestDialog();
        View yes = dialog.findViewById(R.id.account_yes);
        assertEquals(View.GONE, dialog.findViewById(R.id.account_no).getVisibility());
        // A bias of 0.5 centres the lone button horizontally in its ConstraintLayout.
        assertEquals(0.5f, ((ConstraintLayout.LayoutParams) yes.getLayoutParams()).horizontalBias, 0f);

        Game.touch(yes);
        assertFalse(dialog.isShowing());
        // Closing this in-game dialog does not set up the ad SDKs, unlike accepting the consent
        // dialog.
        assertFalse(VivoAds.isAllInit);
    }

    @Test
    public void createVibratorRunsTheVibrator() throws Exception {
        MainActivity activity = Game.launch(Game.CONFIG);
        // 200 is the duration in milliseconds, read back from the shadow vibrator.
        activity.createVibrator(200);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }
}
