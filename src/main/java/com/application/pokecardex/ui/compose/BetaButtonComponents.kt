package com.application.pokecardex.ui.compose

/** Label and icon of the beta chip. */
class BetaButtonComponents {
    fun betaText() = ComposableSingletons.BetaButtonKt.betaText

    fun bugReportIcon() = ComposableSingletons.BetaButtonKt.bugReportIcon
}
