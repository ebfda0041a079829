package com.application.pokecardex.managers

import android.content.Context

/** Settings and counters of the card scanner. */
class ScanPreferences(private val context: Context)
