/*
 * Stores the scanner's settings and a daily scan counter in one private SharedPreferences file,
 * read again on every access. The counter is saved with the day it belongs to, so it drops back to
 * zero by itself when the day changes. FREE_SCANS is the daily limit that this count is compared
 * with.
 */
package com.application.pokecardex.managers

import android.content.Context

/** Settings and counters of the card scanner. */
class ScanPreferences(private val context: Context) {
    /**
     * A getter, so getSharedPreferences runs on every access; Android returns the same instance
     * for the same name within a process.
     */
    private val prefs get() = context.getSharedPreferences("com.application.pokecardex", Context.MODE_PRIVATE)

    /**
     * Whole days since the epoch, at 86,400,000 ms a day, so the count resets at UTC midnight and
     * not at local midnight.
     */
    private fun today() = System.currentTimeMillis() / 86_400_000L

    /** Scans made today. */
    val scanCount: Int
        get() = if (prefs.getLong("SCAN_DAY", 0L) == today()) prefs.getInt("SCAN_COUNT", 0) else 0

    /**
     * Saves today's day together with the count plus one. After a day change scanCount reads 0, so
     * the first scan of a new day stores 1.
     */
    fun addScan() = prefs.edit().putLong("SCAN_DAY", today()).putInt("SCAN_COUNT", scanCount + 1).apply()

    var isPauseButtonRight: Boolean
        get() = prefs.getBoolean("SCAN_PAUSE_RIGHT", true)
        set(value) = prefs.edit().putBoolean("SCAN_PAUSE_RIGHT", value).apply()

    /** The quick-add language warning was accepted once. */
    var quickAddAccepted: Boolean
        get() = prefs.getBoolean("SCAN_QUICK_ADD", false)
        set(value) = prefs.edit().putBoolean("SCAN_QUICK_ADD", value).apply()

    companion object {
        /** Scans a day without a subscription. */
        const val FREE_SCANS = 10
    }
}
