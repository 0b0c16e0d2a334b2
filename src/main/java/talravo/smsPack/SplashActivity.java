/*
 * Creates a bare FrameLayout as its content, loads a vivo unified splash ad for the id that
 * FileDown.apply stored in SDKHelper, and places the ad's view in the frame once it is ready. The
 * activity finishes when the ad fails or its time runs out. Showing the ad only logs, so the
 * activity stays open until one of those two callbacks.
 */
package talravo.smsPack;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

/**
 * Shows the splash ad for SDKHelper.SP_Splash_ID and finishes when it ends or fails.
 */
public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final FrameLayout container = new FrameLayout(this);
        setContentView(container);
        // The id is read once at creation and is not re-read later.
        AdParams adParams = new AdParams.Builder(SDKHelper.SP_Splash_ID).build();
        new UnifiedVivoSplashAd(this, adParams, new UnifiedVivoSplashAdListener() {
            @Override
            public void onAdReady(View view) {
                // The ad's view fills the frame that was set as content.
                container.addView(view);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.i(TAG, "onAdFailed: " + vivoAdError);
                finish();
            }

            @Override
            public void onAdShow() {
                Log.i(TAG, "onAdShow");
            }

            @Override
            public void onAdTimeOver() {
                Log.i(TAG, "onAdTimeOver");
                finish();
            }
        }).loadAd();
    }
}
