/*
 * Unlike the vivo SDK's request, the one built here keeps only the position id.
 */
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK: a legacy ad request. */
public class InterstitialAdParams extends AdParams {
    private InterstitialAdParams(String positionId) {
        super(positionId);
    }

    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(positionId);
        }

        @Override
        public InterstitialAdParams build() {
            return new InterstitialAdParams(positionId);
        }
    }
}
