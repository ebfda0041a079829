// Stand-in for firebase-crashlytics (not served here): reports go to android.util.Log.
package com.google.firebase.crashlytics

import android.util.Log

/**
 * Unlike Crashlytics, nothing is uploaded: recordException only writes a warning to Logcat, with
 * the user id and custom keys set so far.
 */
class FirebaseCrashlytics private constructor() {
    private val customKeys = LinkedHashMap<String, String>()
    private var userId = ""

    /** Logs the throwable as a non-fatal report, with the user id and custom keys set so far. */
    fun recordException(throwable: Throwable) {
        Log.w(TAG, "Non-fatal (user=$userId, keys=${synchronized(customKeys) { customKeys.toString() }})", throwable)
    }

    fun setCustomKey(key: String, value: String) {
        synchronized(customKeys) { customKeys[key] = value }
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
