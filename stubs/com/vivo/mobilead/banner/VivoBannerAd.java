/*
 * A load here succeeds or fails by position id alone, unlike the vivo SDK, which asks its ad
 * service.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for the vivo ad SDK: the legacy banner, whose view is handed out at once and filled when the ad loads. */
public class VivoBannerAd extends StandInAd {
    private final IAdListener listener;
    private final FrameLayout view;

    public VivoBannerAd(Activity activity, BannerAdParams adParams, IAdListener listener) {
        super(activity, adParams.getPositionId(), "legacy banner");
        this.listener = listener;
        view = new FrameLayout(activity);
        load();
    }

    public void setShowClose(boolean showClose) {
    }

    public void setRefresh(int seconds) {
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        log("destroy");
        remove(view);
    }

    @Override
    protected void onReady() {
        view.addView(placeholder());
        listener.onAdReady();
        listener.onAdShow();
    }

    @Override
    protected void onFailed(String why) {
        listener.onAdFailed(new VivoAdError(402, why));
    }
}
