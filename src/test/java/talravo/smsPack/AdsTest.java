/*
 * Robolectric tests of the ad flow through MainActivity, FileDown, SDKHelper and VivoAds. Each
 * test resets the static state, serves a settings file to the game and reads the outcome from the
 * log tags and static fields. Tests built on SETTINGS append their own keys, and that base gives
 * no splash id. The tests cover the set-up and permission paths, a failed download, the moreAD
 * gates, the fallback order of interstitial, video and banner, the auto interstitial after login,
 * and the white pack.
 */
package talravo.smsPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cool.uuu.MainActivity;

/** Ad set-up, interstitial, rewarded video, banner, auto interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The string ends with a comma and no closing brace, so each use appends its own keys and the
     * brace, as in SETTINGS + "\"moreAD\":[1]}".
     */
    private static final String SETTINGS = "{\"inter\":\"inter-1\",\"video\":\"video-1\",\"banner\":\"banner-1\","
            + "\"floatIcon\":\"icon-1\",\"interVideo\":\"intervideo-1\",\"splash\":\"\",";

    /**
     * The settings and static fields persist between tests in the JVM, so every test starts from
     * the values put back here.
     */
    @Before
    public void setUp() {
        Game.reset();
    }

    @After
    public void tearDown() {
        // quiets an auto-interstitial thread of this test
        VivoAds.isInit = false;
    }

    @Test
    public void downloadedSettingsSetUpTheAdsOncePermissionsAreGranted() throws Exception {
        MainActivity activity = Game.start(Game.CONFIG);
        assertEquals("video-1", SDKHelper.SP_Vidio_ID);
        assertEquals("intervideo-1", SDKHelper.SP_InterVideo_ID);
        assertTrue(Game.logged("VivoAdStandIn", "float icon icon-1: show at 0,300"));
        // Request code 100 is pending, and the ads stay uninitialised until it is answered.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(VivoAds.isInit);

        Game.answerPermissions(activity, true);
        assertTrue(VivoAds.isInit);

        Intent splash = Game.startedActivity(activity, SplashActivity.class);
        assertNotNull(splash);
        SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Game.logged("SplashActivity", "onAdShow"));
        assertTrue(splashActivity.isFinishing());
    }

    @Test
    public void refusedPermissionsLeaveTheAdsUninitialised() throws Exception {
        MainActivity activity = Game.start(Game.CONFIG);
        Game.answerPermissions(activity, false);
        assertFalse(VivoAds.isInit);
        assertEquals("需要电话和存储权限才能显示广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noSplashWhenItsIdIsEmpty() throws Exception {
        Thread.sleep(1100); // lets the splash timers of earlier tests go off
        MainActivity activity = Game.start(Game.settings(SETTINGS + "\"moreAD\":[1]}"));
        Game.settle(1500);
        assertNull(Game.startedActivity(activity, SplashActivity.class));
    }

    @Test
    public void failedDownloadLeavesTheAdsUnset() throws Exception {
        // With no settings file for this id the download fails. The permission request follows
        // only applied settings, so none is made.
        APPConst.GET_ID = "unknown";
        MainActivity activity = Game.start(Game.CONFIG);
        assertTrue(Game.logged("FileDown", "not downloaded"));
        assertEquals("0", SDKHelper.SP_Inter_ID);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void showChaPingShowsTheVideoInterstitial() throws Exception {
        MainActivity activity = Game.start(Game.CONFIG);
        activity.ShowChaPing();
        Game.idle();
        assertTrue(Game.logged("VivoAdStandIn", "interstitial intervideo-1: show"));
        assertEquals(1, Game.count("TalkingDataStandIn", "type=插屏"));
        assertTrue(Game.latestDialog().isShowing());
    }

    @Test
    public void moreAdGatesShowEveryNthCall() throws Exception {
        // Gate 0 has count 2 and gate 2 has count 3. On calls 1 to 5, gate 0 counts 1, 0, 1, 0, 1,
        // so it shows on calls 2 and 4. On calls 1, 3 and 5, gate 2 counts to 1, 2, 3 and shows on
        // the third.
        MainActivity activity = Game.start(Game.settings(SETTINGS + "\"moreAD\":[2,0,3]}"));
        int[] shown = new int[5];
        for (int i = 0; i < shown.length; i++) {
            activity.ShowChaPing();
            Game.idle();
            shown[i] = Game.count("TalkingDataStandIn", "type=插屏");
        }
        // gate 0 shows on its 2nd and 4th call; gate 2, counted only when gate 0 does not show, on its 3rd
        assertEquals("[0, 1, 1, 2, 3]", java.util.Arrays.toString(shown));
    }

    @Test
    public void interstitialFallsBackFromVideoToImageToLegacy() throws Exception {
        Game.start(Game.CONFIG);
        // An id of "0" counts as unset. Clearing the video id falls back to the image
        // interstitial, and clearing that one as well falls back to the legacy call.
        SDKHelper.SP_InterVideo_ID = "0";
        FileDown.showInters();
        Game.idle();
        assertTrue(Game.logged("VivoAdStandIn", "interstitial inter-1: show"));

        SDKHelper.SP_Inter_ID = "0";
        FileDown.showInters();
        Game.idle();
        assertTrue(Game.logged("VivoAdStandIn", "legacy interstitial 0: failed"));
    }

    @Test
    public void nativeInterstitialTriesTheNextIdOnFailure() throws Exception {
        // The first native id fails and the second fills the container. Only one interstitial
        // event is reported, and the video interstitial is never tried.
        MainActivity activity = Game.start(Game.settings(SETTINGS + "\"native\":[\"0\",\"native-2\"],\"moreAD\":[1]}"));
        activity.ShowChaPing();
        Game.idle();
        assertTrue(Game.logged("VivoAdStandIn", "native express 0: failed"));
        assertEquals(1, ((FrameLayout) Native.dialog.findViewById(cool.uuu.R.id.fl_container)).getChildCount());
        assertEquals(1, Game.count("TalkingDataStandIn", "type=插屏"));
        assertFalse(Game.logged("VivoAdStandIn", "interstitial intervideo-1"));

        // Opening the next native interstitial dismisses the previous dialog.
        Dialog first = Native.dialog;
        activity.ShowChaPing();
        Game.idle();
        assertFalse(first.isShowing());
    }

    @Test
    public void showVideoRewardsTheGameOnceTheVideoIsWatched() throws Exception {
        MainActivity activity = Game.start(Game.CONFIG);
        // The reward arrives only after the ad is watched and closed, not when it opens.
        activity.ShowVideo();
        Game.idle();
        assertFalse(Game.logged("UnityPlayer", "VideoRewardCallBack"));
        Game.watchAd();
        assertEquals(1, Game.count("UnityPlayer", "YingHeAdsManager.VideoRewardCallBack(0)"));
        assertEquals(1, Game.count("TalkingDataStandIn", "type=视频"));

        VivoAds.showOldVideo(); // the legacy video that a failed rewarded video falls back to
        Game.idle();
        // Still one reward, because the legacy video has not been watched yet.
        assertEquals(1, Game.count("UnityPlayer", "VideoRewardCallBack"));
        Game.watchAd();
        assertEquals(2, Game.count("UnityPlayer", "VideoRewardCallBack"));
    }

    @Test
    public void videoFallsBackToTheLegacyVideo() throws Exception {
        Game.start(Game.CONFIG);
        // With no rewarded-video id the legacy video is tried. Its failure gives no reward.
        SDKHelper.SP_Vidio_ID = "0";
        FileDown.showVidio(0);
        Game.idle();
        assertTrue(Game.logged("VivoAdStandIn", "legacy video 0: failed"));
        assertFalse(Game.logged("UnityPlayer", "VideoRewardCallBack"));
    }

    @Test
    public void bannerIsAddedAtTheBottomAndClosed() throws Exception {
        MainActivity activity = Game.start(Game.CONFIG);
        activity.ShowBanner(0);
        Game.idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        // An argument of 0 detaches the banner from the view tree.
        activity.VisableBanner(0);
        assertNull(banner.getParent());
    }

    @Test
    public void bannerFallsBackToTheLegacyBanner() throws Exception {
        MainActivity activity = Game.start(Game.CONFIG);
        // A failed banner falls back to loading the legacy banner.
        SDKHelper.SP_Banner_ID = "0";
        activity.ShowBanner(1);
        Game.idle();
        assertTrue(Game.logged("VivoAdStandIn", "banner 0: failed"));
        assertTrue(Game.logged("VivoAdStandIn", "legacy banner 0: load"));
    }

    @Test
    public void autoInterstitialFollowsSignInEveryIntervalAndStopsShowChaPing() throws Exception {
        // With autoInter at 1 second, ShowChaPing shows nothing before login. After Login, at
        // least one interstitial appears within 2.5 seconds.
        MainActivity activity = Game.start(Game.settings(SETTINGS + "\"autoInter\":1,\"moreAD\":[1]}"));
        Game.answerPermissions(activity, true);
        activity.ShowChaPing();
        Game.idle();
        assertEquals(0, Game.count("TalkingDataStandIn", "type=插屏"));

        VivoLogi.Login();
        Game.settle(2500);
        assertTrue(Game.count("TalkingDataStandIn", "type=插屏") >= 1);
    }

    @Test
    public void whitePackHasNoAdsButStillRewardsAndExits() throws Exception {
        // In a white pack nothing is logged under VivoAdStandIn, the video rewards at once, and
        // OutGame shows the app's own exit dialog instead of calling the union SDK's exit.
        APPConst.WHITEPACK = true;
        MainActivity activity = Game.start(Game.CONFIG);
        assertFalse(VivoAds.isAllInit);
        activity.ShowChaPing();
        activity.ShowVideo();
        activity.OutGame(0);
        Game.idle();
        assertFalse(Game.logged("VivoAdStandIn", ""));
        assertEquals(1, Game.count("UnityPlayer", "VideoRewardCallBack(0)"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(Game.logged("VivoUnionStandIn", "exit"));
    }
}
