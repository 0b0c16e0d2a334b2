/*
 * Passes a payment straight to VivoUnionSDK.payV2 with the same activity, pay info and callback.
 */
package talravo.smsPack;

import android.app.Activity;

import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * Hands payments to the vivo union SDK.
 */
public class VivoUnionHelper {
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }
}
