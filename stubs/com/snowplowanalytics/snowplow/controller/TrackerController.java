// Stand-in for Snowplow v2's TrackerController: keeps the app id; events are not sent.
package com.snowplowanalytics.snowplow.controller;

public class TrackerController {

    private String appId;

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
