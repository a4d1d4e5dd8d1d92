package com.om.xzy.host;

import android.app.Activity;

/**
 * Host of an ad loader: the activity the ad is shown in.
 */
public interface AdContainer {
    Activity getActivity();
}
