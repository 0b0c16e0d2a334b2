package com.vivo.mobilead.video;

import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK: a legacy ad request. */
public class VideoAdParams extends AdParams {
    private VideoAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(positionId);
        }

        @Override
        public VideoAdParams build() {
            return new VideoAdParams(positionId);
        }
    }
}
