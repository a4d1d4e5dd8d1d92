/*
 * Abstract reward ad loader that combines the base lifecycle wiring with the reward ad contract.
 */
package com.om.xzy.ad.impl.reward;

import com.om.xzy.ad.impl.BaseAdLoader;

import com.om.xzy.host.AdContainer;

public abstract class RewardAdLoader extends BaseAdLoader implements RewardAd {
    public RewardAdLoader(AdContainer host) {
        super(host);
    }

}
