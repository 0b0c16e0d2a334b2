/*
 * A load here succeeds or fails by position id alone, unlike the vivo SDK, which asks its ad
 * service. showVideoAd ignores its activity and shows the same placeholder.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for the vivo ad SDK: an image or video interstitial. */
public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private boolean video;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        super(activity, adParams.getPositionId(), "interstitial");
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load();
    }

    public void loadVideoAd() {
        video = true;
        load();
    }

    public void showAd() {
        showDialog(listener::onAdClose);
        listener.onAdShow();
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }

    @Override
    protected void onReady() {
        listener.onAdReady(video);
        if (video && mediaListener != null) {
            mediaListener.onVideoCached();
        }
    }

    @Override
    protected void onFailed(String why) {
        listener.onAdFailed(new VivoAdError(402, why));
    }
}
