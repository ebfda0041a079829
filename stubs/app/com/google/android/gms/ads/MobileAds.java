// Stand-in for play-services-ads MobileAds (not served here): no mediation adapters, so initialization reports none.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;

public class MobileAds {
    private MobileAds() {}

    /** Completes on the main thread, as the SDK does, with an empty adapter status map. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The context goes unused here, whereas the SDK initializes with it.
        InitializationStatus status = Collections::emptyMap;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
