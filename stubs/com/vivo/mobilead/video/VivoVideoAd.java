package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandInAd;

/**
 * Stand-in for the vivo ad SDK: the legacy video ad, whose video is cached once it loads; closing
 * its placeholder counts as watching it to its end.
 */
public class VivoVideoAd extends StandInAd {
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams adParams, VideoAdListener listener) {
        super(activity, adParams.getPositionId(), "legacy video");
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void showAd(Activity activity) {
        showDialog(listener::onVideoCloseAfterComplete);
        listener.onVideoStart();
    }

    @Override
    protected void onReady() {
        listener.onAdLoad();
        listener.onVideoCached();
    }

    @Override
    protected void onFailed(String why) {
        listener.onAdFailed(why);
    }
}
