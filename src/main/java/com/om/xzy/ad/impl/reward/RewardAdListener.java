/*
 * No-op adapter for the reward ad callback, so callers override only the events they need.
 */
package com.om.xzy.ad.impl.reward;

public class RewardAdListener implements RewardAd.RewardAdCallback {

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailed(int errorCode, String message) {

    }
}
