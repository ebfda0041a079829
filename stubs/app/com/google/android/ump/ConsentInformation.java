// Stand-in for UMP ConsentInformation (not served here): the update finds consent not required, stored across launches.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike UMP, no request is made: every update succeeds without calling onFailure, and from then
 * on canRequestAds gives true.
 */
public class ConsentInformation {
    private static final String KEY = "can_request_ads";
    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    /** Succeeds on the main thread: consent is not required, so ads may be requested from now on. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        prefs.edit().putBoolean(KEY, true).apply();
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    /** True once an update has found that consent is not required (until then, false). */
    public boolean canRequestAds() {
        return prefs.getBoolean(KEY, false);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
