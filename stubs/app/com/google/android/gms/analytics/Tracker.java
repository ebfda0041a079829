// Stand-in for play-services-analytics Tracker (not served here): hits are written to android.util.Log.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();

    Tracker(String trackingId) {
        if (trackingId != null) params.put("&tid", trackingId);
    }

    public synchronized void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    /** Sends the hit, merged over the tracker's own parameters (tracking id, screen name). */
    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (this) {
            hit = new HashMap<>(this.params);
        }
        hit.putAll(params);
        Log.i("GAv4", "Hit: " + hit);
    }
}
