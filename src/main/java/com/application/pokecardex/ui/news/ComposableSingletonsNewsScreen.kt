/*
 * Keeps composable lambdas as values on one object, so each is created once and reused rather than
 * rebuilt on every call. frenchOnlyNotice is the content of frenchOnlyNoticeCard. sampleNewsScreen
 * is the content of sampleNewsSurface, which renders NewsScreenView from a hand-built State
 * without any view model. activateNowLabel is a text-only slot for row-shaped content.
 */
package com.application.pokecardex.ui.news

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.application.pokecardex.R
import com.application.pokecardex.networking.response.FlagsNews
import com.application.pokecardex.networking.response.NewsItem

internal object ComposableSingletonsNewsScreen {
  /**
   * A 13sp, full-width note with 8dp padding. Its text is read from the news_only_french resource
   * when it is composed, so the wording follows the current configuration's strings.
   */
  val frenchOnlyNotice: @Composable ColumnScope.() -> Unit = @Composable {
    Text(
      modifier = Modifier.padding(8.dp).fillMaxWidth(),
      fontSize = 13.sp,
      text = stringResource(id = R.string.news_only_french),
    )
  }

  /**
   * Wraps frenchOnlyNotice in a full-width card with 8dp padding, 8dp rounded corners and 1dp
   * elevation; frenchOnlyNotice must be initialised first, which declaration order guarantees.
   */
  val frenchOnlyNoticeCard: @Composable LazyItemScope.() -> Unit = @Composable {
    ElevatedCard(
      modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(8.dp),
      elevation = CardDefaults.elevatedCardElevation(1.dp),
      shape = RoundedCornerShape(8.dp),
      content = ComposableSingletonsNewsScreen.frenchOnlyNotice,
    )
  }

  /**
   * The RowScope receiver lets this fill a Row-content slot, such as a button's content. The label
   * text is its only child.
   */
  val activateNowLabel: @Composable RowScope.() -> Unit = @Composable {
    Text(text = stringResource(id = R.string.news_parameters_activate_now))
  }

  /**
   * A sample screen that gives NewsScreenView a ready State with isLoaded set to true. The news
   * slot holds a single ARTICLES_COLLECTION section with one article flagged FRENCH and USA. Every
   * other State field keeps its default, and no network call happens.
   */
  val sampleNewsScreen: @Composable () -> Unit = @Composable {
    NewsScreenView(
      uiState = State(
        news = NewsSection(
          type = NewsSectionType.ARTICLES_COLLECTION,
          articles = listOf(
            NewsItem(
              forumId = "1",
              topicId = 1,
              title = "[FR] Title de la news ",
              date = "10/12/2024",
              null,
              flags = listOf(
                  FlagsNews.FRENCH,
                  FlagsNews.USA,
              ),
            ),
          ),
        ),
        isLoaded = true,
      ),
    )
  }

  /**
   * Full-size surface in the theme background colour hosting sampleNewsScreen, the same frame the
   * fragment puts around the live screen.
   */
  val sampleNewsSurface: @Composable () -> Unit = @Composable {
    Surface(
      modifier = Modifier.fillMaxSize(),
      color = MaterialTheme.colorScheme.background,
      content = ComposableSingletonsNewsScreen.sampleNewsScreen,
    )
  }
}
