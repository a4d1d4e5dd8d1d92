// Stand-in for Snowplow v2 (Snowplow.getTracker): one tracker per namespace that sends nothing.
package com.snowplowanalytics.snowplow;

import com.snowplowanalytics.snowplow.controller.TrackerController;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Snowplow {

    private static final Map<String, TrackerController> TRACKERS = new ConcurrentHashMap<>();

    private Snowplow() {
    }

    public static TrackerController getTracker(String namespace) {
        return TRACKERS.computeIfAbsent(namespace, k -> new TrackerController());
    }
}
