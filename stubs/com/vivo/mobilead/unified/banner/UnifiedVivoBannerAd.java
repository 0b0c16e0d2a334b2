/*
 * A load here succeeds or fails by position id alone, unlike the vivo SDK, which asks its ad
 * service.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: a banner whose view the app places; destroy takes it away. */
public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;
    private View view;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        super(activity, adParams.getPositionId(), "banner");
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void destroy() {
        log("destroy");
        remove(view);
    }

    @Override
    protected void onReady() {
        view = placeholder();
        listener.onAdReady(view);
        if (view.getParent() != null) {
            log("show");
            listener.onAdShow();
        }
    }

    @Override
    protected void onFailed(String why) {
        listener.onAdFailed(new VivoAdError(402, why));
    }
}
