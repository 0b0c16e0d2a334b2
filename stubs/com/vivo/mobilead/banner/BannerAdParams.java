package com.vivo.mobilead.banner;

import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK: a legacy ad request. */
public class BannerAdParams extends AdParams {
    private BannerAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(positionId);
        }

        @Override
        public BannerAdParams build() {
            return new BannerAdParams(positionId);
        }
    }
}
