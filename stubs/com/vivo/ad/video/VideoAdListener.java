package com.vivo.ad.video;

/** Stand-in for the vivo ad SDK: the legacy video ad's events. */
public interface VideoAdListener {
    void onAdFailed(String msg);

    void onAdLoad();

    void onFrequency();

    void onNetError(String msg);

    void onRequestLimit();

    void onVideoCached();

    void onVideoClose(int playTime);

    void onVideoCloseAfterComplete();

    void onVideoCompletion();

    void onVideoStart();

    void onVideoError(String msg);

    void onRewardVerify();
}
