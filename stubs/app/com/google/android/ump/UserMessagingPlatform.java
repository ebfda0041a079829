// Stand-in for Google's User Messaging Platform (not served here): no consent form is ever required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Unlike UMP, no consent form is ever loaded or shown, whatever the stored consent state.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    /** The consent lives in the app's storage, so each call reads the same state. */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    /** With no form required the listener is told at once that there is nothing to show (no error). */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
