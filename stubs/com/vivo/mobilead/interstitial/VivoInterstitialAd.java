/*
 * A load here succeeds or fails by position id alone, unlike the vivo SDK, which asks its ad
 * service.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.StandInAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** Stand-in for the vivo ad SDK: the legacy interstitial. */
public class VivoInterstitialAd extends StandInAd {
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams adParams, IAdListener listener) {
        super(activity, adParams.getPositionId(), "legacy interstitial");
        this.listener = listener;
    }

    public void load() {
        super.load();
    }

    public void showAd() {
        showDialog(listener::onAdClosed);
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
