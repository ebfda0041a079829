/*
 * showRaterIfNeeded only counts launches and stamps the first one. shouldAskForRating reads both
 * values and sets the asked flag the first time it answers true.
 */
package com.application.pokecardex.managers

import android.content.SharedPreferences

/**
 * Counts launches so that the review is asked once, after a few launches over a few days of use.
 */
class AppRaterManager(private val preferences: SharedPreferences) {

    /** Called on each fresh start of the main screen. */
    fun showRaterIfNeeded() {
        val editor = preferences.edit().putInt(LAUNCHES, preferences.getInt(LAUNCHES, 0) + 1)
        if (!preferences.contains(FIRST_LAUNCH)) editor.putLong(FIRST_LAUNCH, System.currentTimeMillis())
        editor.apply()
    }

    /** True once, when enough launches and days have passed. */
    fun shouldAskForRating(): Boolean {
        // Example: 5 launches and a first stamp 3 days (259,200,000 ms) ago give true. With no
        // stamp, the default of now makes the gap 0 and the answer false.
        val due = !preferences.getBoolean(ASKED, false) && preferences.getInt(LAUNCHES, 0) >= MIN_LAUNCHES &&
            System.currentTimeMillis() - preferences.getLong(FIRST_LAUNCH, System.currentTimeMillis()) >= MIN_DAYS * DAY
        if (due) preferences.edit().putBoolean(ASKED, true).apply()
        return due
    }

    private companion object {
        const val LAUNCHES = "RATER_LAUNCHES"
        const val FIRST_LAUNCH = "RATER_FIRST_LAUNCH"
        const val ASKED = "RATER_ASKED"
        const val MIN_LAUNCHES = 5
        const val MIN_DAYS = 3
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
