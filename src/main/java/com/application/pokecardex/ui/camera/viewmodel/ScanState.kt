package com.application.pokecardex.ui.camera.viewmodel

/** Where the analysis of the camera frames stands. */
enum class ScanState { NO_RESULTS, SCANNING, RESULTS }
