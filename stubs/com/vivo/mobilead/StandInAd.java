package com.vivo.mobilead;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * Stand-in for the vivo ad SDK (an ad service is not rebuilt): what every ad type here shares. A
 * load answers on the main thread: it fails when the position id is null, empty or "0", else the
 * ad is ready and shows a plain placeholder with the word 广告.
 */
public abstract class StandInAd {
    protected final Activity activity;
    protected final String positionId;
    private final String kind;

    protected StandInAd(Activity activity, String positionId, String kind) {
        this.activity = activity;
        this.positionId = positionId;
        this.kind = kind;
    }

    protected void load() {
        log("load");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (positionId == null || positionId.isEmpty() || "0".equals(positionId)) {
                log("failed: no ad for position id " + positionId);
                onFailed("no ad for position id " + positionId);
            } else {
                log("ready");
                onReady();
            }
        });
    }

    protected abstract void onReady();

    protected abstract void onFailed(String why);

    protected View placeholder() {
        TextView view = new TextView(activity);
        view.setText("广告");
        view.setTextSize(20);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFE65100);
        view.setGravity(Gravity.CENTER);
        view.setMinimumHeight(120);
        view.setMinimumWidth(120);
        return view;
    }

    /** Shows the placeholder in a dialog that a touch closes; onClose runs when it is closed. */
    protected void showDialog(Runnable onClose) {
        log("show");
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = placeholder();
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        dialog.setOnDismissListener(d -> {
            log("closed");
            onClose.run();
        });
        dialog.show();
    }

    /** Takes a shown view off the screen. */
    protected void remove(View view) {
        activity.runOnUiThread(() -> {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        });
    }

    protected void log(String what) {
        Log.i("VivoAdStandIn", kind + " " + positionId + ": " + what);
    }
}
