/*
 * Wraps a single news item's NewsCard in AppTheme so that the card is drawn with the app theme
 * applied.
 */
package com.application.pokecardex.ui.series.adapter

import androidx.compose.runtime.Composable

import com.application.pokecardex.networking.response.NewsItem
import com.application.pokecardex.ui.compose.theme.AppTheme
import com.application.pokecardex.ui.news.NewsCard

@Composable
internal fun BlocNewsTheme(item: NewsItem) {
    AppTheme {
        NewsCard(item)
    }
}
