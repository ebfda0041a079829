/*
 * Holds the news screen's state: three sections, each tagged with its own section type and
 * starting empty, plus flags for showing parameters and for load completion.
 */
package com.application.pokecardex.ui.news

import kotlin.collections.emptyList

data class State(
    val news: NewsSection = NewsSection(NewsSectionType.NEWS, emptyList()),
    val articlesStrategiques: NewsSection = NewsSection(NewsSectionType.ARTICLES_STRAT, emptyList()),
    val articlesCollection: NewsSection = NewsSection(NewsSectionType.ARTICLES_COLLECTION, emptyList()),
    val showParameter: Boolean = false,
    val isLoaded: Boolean = false
)
