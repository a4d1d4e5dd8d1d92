/*
 * Contract for a reward ad: callers register one callback that receives load, show, close and
 * failure events.
 */
package com.om.xzy.ad.impl.reward;

import com.om.xzy.ad.impl.AdComponent;

public interface RewardAd extends AdComponent {
    interface RewardAdCallback {
        void onAdLoaded();

        void onAdShown();

        void onAdClosed();

        void onAdFailed(int errorCode, String message);
    }

    void setCallback(RewardAdCallback callback);

}
