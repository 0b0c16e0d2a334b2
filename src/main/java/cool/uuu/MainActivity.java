/*
 * Hosts the Unity player and routes game requests to the ad, agreement and exit helpers. onCreate
 * hands the activity to SDKHelper.init, which must run before Account.ShowAccountInGame because
 * that method uses the activity saved there. A permission result with request code 100 starts
 * FileDown's SDK or its failure path.
 */
package cool.uuu;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.unity3d.player.YingHeUnityActivity;

import talravo.smsPack.APPConst;
import talravo.smsPack.Account;
import talravo.smsPack.FileDown;
import talravo.smsPack.SDKHelper;

public class MainActivity extends YingHeUnityActivity {
    private final int REQUEST_PERMISSIONS_CODE = 100;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SDKHelper.init(this);
    }

    /**
     * Skipped in the white-pack build, or while GetMoreAutoThread returns above zero. The || chain
     * stops at the first setMoreAD call that returns 0, so a later call runs only when the earlier
     * ones return nonzero. The interstitial shows only when some call returned 0.
     */
    public void ShowChaPing() {
        if (APPConst.WHITEPACK) {
            return;
        }
        if (FileDown.GetMoreAutoThread() > 0) {
            return;
        }
        if (FileDown.setMoreAD(1000, 0) == 0 || FileDown.setMoreAD(1001, 1) == 0 || FileDown.setMoreAD(1002, 2) == 0) {
            FileDown.showInters();
        }
    }

    public void ShowVideo() {
        FileDown.showVidio(0);
    }

    /**
     * Positions of 100 or more reopen the agreement dialog in view-only form instead of showing a
     * banner.
     */
    public void ShowBanner(int position) {
        if (position >= 100) {
            Account.ShowAccountInGame();
        } else {
            FileDown.showBanner(position, 0);
        }
    }

    /**
     * The argument is ignored; the banner is always hidden.
     */
    public void VisableBanner(int i) {
        FileDown.visableBanner(false);
    }

    /**
     * The argument is ignored; every call starts the same exit flow.
     */
    public void OutGame(int i) {
        SDKHelper.onExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes are ignored.
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            if (hasNecessaryPMSGranted()) {
                FileDown.initSDK();
            } else {
                FileDown.PreSDK_Fuil();
            }
        }
    }

    /**
     * True only when both the phone-state and the external-storage permissions are granted.
     */
    private boolean hasNecessaryPMSGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The int millisecond count widens to long for vibrate.
     */
    public void createVibrator(int milliseconds) {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The Back key starts the SDK exit flow, and false still lets the system handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SDKHelper.onExit();
            return false;
        }
        return false;
    }
}
