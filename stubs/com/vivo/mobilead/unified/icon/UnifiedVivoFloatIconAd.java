/*
 * A load here succeeds or fails by position id alone, unlike the vivo SDK, which asks its ad
 * service for an icon.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: a small icon floating over the activity at a given point. */
public class UnifiedVivoFloatIconAd extends StandInAd {
    private final UnifiedVivoFloatIconAdListener listener;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
        super(activity, adParams.getPositionId(), "float icon");
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void showAd(Activity activity, int x, int y) {
        log("show at " + x + "," + y);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(120, 120);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        View icon = placeholder();
        icon.setBackgroundColor(0xFF1565C0);
        activity.addContentView(icon, layoutParams);
        listener.onAdShow();
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(String why) {
        listener.onAdFailed(new VivoAdError(402, why));
    }
}
