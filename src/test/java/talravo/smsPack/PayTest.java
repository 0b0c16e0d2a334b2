package talravo.smsPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cool.uuu.MainActivity;

/** Exit, pay and missed orders. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * A fresh activity from setUp; OutGame and ApplicationVivo are called on it.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Reset comes first, so static state left by an earlier test, such as the signed-in uid,
        // does not carry over.
        Game.reset();
        activity = Game.start(Game.CONFIG);
    }

    /**
     * The first PayShow only signs in, as the first test shows, so this leaves a signed-in user
     * and no order.
     */
    private void signIn() {
        SDKHelper.PayShow(0);
        Game.idle();
    }

    @Test
    public void payShowSignsInFirstThenAnUnpaidOrderFails() {
        SDKHelper.PayShow(0);
        // With no signed-in account, PayShow shows a sign-in prompt instead of paying.
        assertEquals("请先登录vivo帐号", ShadowToast.getTextOfLatestToast());
        Game.idle();
        assertFalse(VivoLogi.mUid.isEmpty());
        // Signing in alone must not start an order.
        assertFalse(Game.logged("VivoUnionStandIn", "payV2"));

        SDKHelper.PayShow(0);
        Game.idle();
        // Product 0 goes out for 600. payForTest was not called, so the order fails and Unity gets
        // exactly one failure callback, for index 0.
        assertTrue(Game.logged("VivoUnionStandIn", "amount 600"));
        assertEquals(1, Game.count("UnityPlayer", "YingHeAdsManager.PayFailureCallBack(0)"));
        assertFalse(Game.logged("UnityPlayer", "PaySuccessCallBack"));
    }

    @Test
    public void paidOrderRewardsTheGameAndIsReportedOnce() {
        signIn();
        VivoUnionSDK.payForTest(true);
        SDKHelper.PayShow(1);
        Game.idle();
        // Success reaches Unity once, with the product index as its message.
        assertEquals(1, Game.count("UnityPlayer", "YingHeAdsManager.PaySuccessCallBack(1)"));
        assertEquals(1, Game.count("VivoUnionStandIn", "order complete"));

        // Running the startup check again must not report the order just completed a second time.
        VivoLogi.ApplicationVivo(activity);
        Game.idle();
        assertFalse(Game.logged("VivoUnionStandIn", "missed orders"));
    }

    @Test
    public void payShowOutsideTheProductsDoesNothing() {
        signIn();
        // smsInfo.length is one past the last product and -1 is below the first. Both must be
        // ignored without starting an order.
        SDKHelper.PayShow(SDKHelper.smsInfo.length);
        SDKHelper.PayShow(-1);
        Game.idle();
        assertFalse(Game.logged("VivoUnionStandIn", "payV2"));
    }

    @Test
    public void missedOrdersAreEachReportedOnce() {
        // Two paid orders go straight through the SDK with an empty callback. The later check
        // expects exactly two completions, one per order.
        VivoUnionSDK.payForTest(true);
        for (int i = 0; i < 2; i++) {
            VivoPayInfo payInfo = new VivoPayInfo.Builder().setCpOrderNo("cp" + i).setOrderAmount("100").build();
            VivoUnionSDK.payV2(activity, payInfo, (resultCode, orderResultInfo) -> { });
        }
        Game.idle();
        VivoLogi.ApplicationVivo(activity);
        Game.idle();
        assertEquals(2, Game.count("VivoUnionStandIn", "order complete"));
    }

    @Test
    public void signatureLeavesOutEmptyValuesAndTheSignature() {
        // Keys go in unsorted, with one empty value and an old signature, so the expected digest
        // checks the sorting and both exclusions.
        Map<String, String> params = new HashMap<>();
        params.put("orderAmount", "600");
        params.put("appId", "a1");
        params.put("extInfo", "");
        params.put("signature", "old");
        params.put("productName", "钻石");
        params.put("cpOrderNumber", "o1");
        // MD5 of "appId=a1&cpOrderNumber=o1&orderAmount=600&productName=钻石&" + MD5("key")
        assertEquals("fb92a34c11fa682e0c0f8629c586cd67", VivoSignUtils.getVivoSign(params, "key"));
    }

    @Test
    public void outGameAsksAndCancelGoesOn() {
        // The exit prompt shows after idle. Its negative button must close it without finishing
        // the activity.
        activity.OutGame(0);
        Game.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Game.idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
