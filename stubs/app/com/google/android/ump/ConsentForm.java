// Stand-in for UMP ConsentForm (not served here): only its dismissal listener is used.
package com.google.android.ump;

import androidx.annotation.Nullable;

/**
 * Unlike UMP's ConsentForm, this declares no show method.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
