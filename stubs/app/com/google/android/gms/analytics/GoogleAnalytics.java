// Stand-in for play-services-analytics GoogleAnalytics (not served here): trackers that send hits to the log.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context);
        return instance;
    }

    /** Reads the tracker's ga_trackingId string from the XML config resource. */
    public Tracker newTracker(int configResId) {
        // Only ga_trackingId is read. The library also takes other tracker settings from this
        // config, such as ga_autoActivityTracking, but these are ignored here.
        String trackingId = null;
        try (XmlResourceParser p = context.getResources().getXml(configResId)) {
            while (p.next() != XmlPullParser.END_DOCUMENT) {
                if (p.getEventType() == XmlPullParser.START_TAG && "string".equals(p.getName())
                        && "ga_trackingId".equals(p.getAttributeValue(null, "name"))) {
                    trackingId = p.nextText().trim();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable tracker config " + configResId, e);
        }
        return new Tracker(trackingId);
    }
}
