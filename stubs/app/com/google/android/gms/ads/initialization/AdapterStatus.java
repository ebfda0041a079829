// Stand-in for play-services-ads AdapterStatus (not served here).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
