/*
 * Shows a vivo native express ad inside a full-screen transparent dialog, falling back through the
 * configured native ad IDs when a load fails. show posts to the UI thread, replaces any open
 * dialog, finds the fl_container view and calls loadAd for that slot's ID. expressListener then
 * fills the container on success. On failure it closes the dialog and calls show with
 * nextNativeSlot. The static dialog, container and nativeSlot fields are shared by all of these,
 * so a new show replaces the previous dialog.
 */
package talravo.smsPack;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import cool.uuu.R;

public class Native {
    private static final String TAG = "Native";
    /**
     * Set by show before loadAd runs. The listener callbacks write into it, so a load must not
     * start before it is found.
     */
    private static FrameLayout container = null;
    public static Dialog dialog = null;
    private static int height = 0;
    private static UnifiedVivoNativeExpressAd nativeExpressAd = null;
    private static VivoNativeExpressView nativeExpressView = null;
    /**
     * Cursor into SDKHelper.SP_Native_ID for the fallback chain; it is reset to 0 when an ad is
     * ready or the chain runs out.
     */
    private static int nativeSlot = 0;
    private static int width = 0;
    private static UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        @SuppressLint({"LongLogTag"})
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(Native.TAG, "onAdReady................");
            Native.showTip("广告加载成功");
            // A null view leaves the dialog open with an empty container.
            if (vivoNativeExpressView != null) {
                nativeSlot = 0;
                nativeExpressView = vivoNativeExpressView;
                nativeExpressView.setMediaListener(Native.mediaListener);
                // removeAllViews drops any earlier ad before the new view is added at its wrapped
                // size.
                container.removeAllViews();
                container.addView(vivoNativeExpressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        @SuppressLint({"LongLogTag"})
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.i(Native.TAG, "onAdFailed................");
            Native.showTip("广告加载失败:" + vivoAdError.toString());
            Native.dialog.cancel();
            container.removeAllViews();
            // After a failure the next configured ID is tried; nextNativeSlot returns -1 at the end
            // of the list, where show does nothing.
            Native.show(Native.nextNativeSlot());
        }

        @Override
        @SuppressLint({"LongLogTag"})
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(Native.TAG, "onAdClick................");
            Native.showTip("广告被点击");
            // A click cancels the dialog and empties the container just like a failure, but does
            // not try another ID.
            Native.dialog.cancel();
            container.removeAllViews();
        }

        @Override
        @SuppressLint({"LongLogTag"})
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(Native.TAG, "onAdShow................");
            Native.showTip("广告曝光");
            // Each impression is reported through FileDown.ShowCharge.
            FileDown.ShowCharge("插屏");
        }

        @Override
        @SuppressLint({"LongLogTag"})
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            Log.i(Native.TAG, "onAdClose................");
            Native.showTip("广告被关闭");
            Native.dialog.cancel();
            container.removeAllViews();
        }
    };
    /**
     * Video callbacks only log.
     */
    private static MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoCached() {
        }

        @Override
        @SuppressLint({"LongLogTag"})
        public void onVideoStart() {
            Log.i(Native.TAG, "onVideoStart................");
        }

        @Override
        @SuppressLint({"LongLogTag"})
        public void onVideoPause() {
            Log.i(Native.TAG, "onVideoPause................");
        }

        @Override
        @SuppressLint({"LongLogTag"})
        public void onVideoPlay() {
            Log.i(Native.TAG, "onVideoPlay................");
        }

        @Override
        @SuppressLint({"LongLogTag"})
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(Native.TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        @SuppressLint({"LongLogTag"})
        public void onVideoCompletion() {
            Log.i(Native.TAG, "onVideoCompletion................");
        }
    };

    /**
     * Steps to the next ID and stops at the array end or at the first null entry. With IDs only in
     * slots 0 and 1: after 0 fails it returns 1. After 1 fails the cursor becomes 2, whose entry
     * is null, so it resets to 0 and returns -1. It counts from nativeSlot, not from the slot
     * passed to show, and IDs after a null gap are never reached.
     */
    public static int nextNativeSlot() {
        nativeSlot++;
        if (nativeSlot < SDKHelper.SP_Native_ID.length && SDKHelper.SP_Native_ID[nativeSlot] != null) {
            return nativeSlot;
        }
        nativeSlot = 0;
        return -1;
    }

    public static void show(int slot) {
        // Negative slots, such as the -1 end marker, do nothing.
        if (slot < 0) {
            return;
        }
        SDKHelper.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Native.width = SDKHelper.instance.getWindowManager().getDefaultDisplay().getWidth();
                Native.height = SDKHelper.instance.getWindowManager().getDefaultDisplay().getHeight();
                // Dismissing the previous dialog keeps only one native dialog on screen.
                if (Native.dialog != null) {
                    Native.dialog.dismiss();
                }
                Native.dialog = new Dialog(SDKHelper.instance);
                Native.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Native.dialog.setContentView(R.layout.native_ad);
                Native.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Native.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Native.dialog.setCancelable(false);
                Window window = Native.dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                window.setGravity(Gravity.CENTER);
                // The factor 1.0 keeps the window at the full display width and height read above.
                attributes.width = (int) (Native.width * 1.0d);
                attributes.height = (int) (Native.height * 1.0d);
                attributes.y = 0;
                attributes.x = 0;
                window.setAttributes(attributes);
                Native.dialog.show();
                // The container is looked up before loadAd, so the listener has a target when the
                // ad arrives.
                Native.container = Native.dialog.findViewById(R.id.fl_container);
                Native.loadAd(slot);
                if (FileDown.toolDebug) {
                    Toast.makeText(SDKHelper.instance, "SP Native AD Show", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static void loadAd(int slot) {
        // Requests a 300 by 300 express ad with video policy 0; slot must index within the array.
        // Each call replaces nativeExpressAd.
        AdParams.Builder builder = new AdParams.Builder(SDKHelper.SP_Native_ID[slot]);
        builder.setVideoPolicy(0);
        builder.setNativeExpressWidth(300);
        builder.setNativeExpressHegiht(300);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(SDKHelper.instance, builder.build(), expressListener);
        nativeExpressAd.loadAd();
    }

    protected static void showTip(String msg) {
        // Toasts appear only when FileDown.toolDebug is on.
        if (FileDown.toolDebug) {
            Toast.makeText(SDKHelper.instance, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
