/*
 * Renders the news screen in Compose. A stateful entry point collects the view model's state and
 * passes it, with a retry callback, to a stateless view. That view shows a loading spinner until
 * the state reports it is loaded, then shows two tabs. Each tab hands a list of sections to
 * NewsContent, which puts an optional parameters card, section headers and one NewsCard per
 * article into a single lazy list. NewsCard builds its thumbnail and forum links from the
 * remote-config base URL, and tab selection is held only in remembered local state.
 */
package com.application.pokecardex.ui.news

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.application.pokecardex.R
import com.application.pokecardex.networking.response.FlagsNews
import com.application.pokecardex.networking.response.NewsItem
import com.application.pokecardex.util.findComponentActivity
import com.application.pokecardex.util.openUrl
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/**
 * Lists the sections in the given order inside one scrolling column. showParameter prepends a card
 * whose button calls onClick. Sections are separated only by their headers, and a NEWS section has
 * no header.
 */
@Composable
fun NewsContent(
    sections: List<NewsSection>,
    showParameter: Boolean,
    onClick: () -> Unit = { }
) {
    // The spacer, the optional card, the headers and the article cards are all items of this one
    // lazy scope, so they scroll together as one list.
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Both tabs pass the same flag, so when the card is enabled it heads each tab.
        if (showParameter) {
            item {
                ElevatedCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(8.dp),
                    shape = RoundedCornerShape(8.dp),
                    elevation = CardDefaults.elevatedCardElevation(1.dp)
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.news_parameters),
                            fontSize = 13.sp,
                            modifier = Modifier
                                .padding(
                                    top = 8.dp,
                                    start = 8.dp,
                                    end = 8.dp
                                )
                                .fillMaxWidth()
                        )
                        Row(
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The weighted spacer takes the leftover width, which pushes the
                            // button to the end of the row even though the arrangement is Start.
                            Spacer(modifier = Modifier.weight(1f))
                            Button(
                                onClick = onClick
                            ) {
                                Text(stringResource(R.string.configure))
                            }
                        }
                    }
                }
            }
        }

        // This loop runs while the lazy content is being built. Each section adds at most one
        // header item plus one item per article, so an ARTICLES_STRAT section with 3 articles adds
        // 4 items.
        sections.forEach { section ->
            val paddingHorizontal = 8.dp
            val paddingTop = 8.dp
            val headerModifier = Modifier
                .padding(horizontal = paddingHorizontal)
                .padding(top = paddingTop)

            val titleRes = when (section.type) {
                NewsSectionType.NEWS -> null
                NewsSectionType.ARTICLES_STRAT -> R.string.articles_strat
                NewsSectionType.ARTICLES_COLLECTION -> R.string.articles_collection
            }
            // A null title adds no header item at all, so the cards of a news section begin
            // straight after whatever comes before them.
            titleRes?.let {
                item {
                    Column {
                        Text(
                            stringResource(it),
                            modifier = headerModifier,
                            fontWeight = FontWeight.Bold
                        )
                        HorizontalDivider(modifier = Modifier.padding(horizontal = paddingHorizontal))
                    }
                }
            }
            // Items are addressed by position with no key, so each index reads its article
            // straight from the section's list.
            items(section.articles.size) { index ->
                NewsCard(news = section.articles[index])
            }
        }
    }
}

/**
 * The whole card is clickable and opens the forum topic for the article. With forumId 3 and
 * topicId 42, the URL ends in "forums/viewtopic.php?f=3&t=42" after the base URL.
 */
@Composable
fun NewsCard(news: NewsItem) {
    val context = LocalContext.current
    // The value is read again on each recomposition of each card. The thumbnail path and the topic
    // link both start with whatever value remote config holds at that moment.
    val baseUrl = Firebase.remoteConfig.getString("base_url")

    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(8.dp)
            .clickable {
                // If no component activity is found from the context, the tap does nothing.
                val activity = context.findComponentActivity()
                activity?.let { openUrl(it, "$baseUrl/forums/viewtopic.php?f=${news.forumId}&t=${news.topicId}") }
            },
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            modifier = Modifier
                .height(90.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            // With no path the model is null. Placeholder and error share the default drawable, so
            // loading and failure look the same.
            AsyncImage(
                model = news.path?.let { "$baseUrl/uploads/thumbnails/$it" },
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .aspectRatio(3 / 2f)
                    .fillMaxHeight(),
                placeholder = painterResource(R.drawable.news_default),
                error = painterResource(R.drawable.news_default),
                contentScale = ContentScale.Crop
            )

            // This column is the only weighted child of the row, so it takes all the width left
            // after the image. The value 3 would only matter next to other weights.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .weight(3f),
                verticalArrangement = Arrangement.Top
            ) {
                // The pattern is anchored and lazy, so only the first bracketed tag at the start
                // is removed. "[EN] [Promo] X" becomes "[Promo] X", and a title that does not
                // start with "[" is left unchanged.
                Text(
                    // Strip a leading "[...]" tag from the title
                    text = news.title.replace(Regex("^\\[.*?]\\s*"), ""),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // The weighted spacer pushes the flags and date to the bottom of the fixed-height
                // card.
                Spacer(modifier = Modifier.weight(1f))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Draws one 20dp icon per flag, in list order. The flag's enum name serves as
                    // the icon's content description.
                    news.flags.forEach { flag ->
                        val flagRes = when (flag) {
                            FlagsNews.FRENCH -> R.drawable.flag_french
                            FlagsNews.USA -> R.drawable.flag_usa
                            FlagsNews.EUROPE -> R.drawable.flag_europe
                            FlagsNews.CHINA -> R.drawable.flag_china
                            FlagsNews.JAPAN -> R.drawable.flag_japan
                        }
                        Image(
                            modifier = Modifier
                                .padding(end = 4.dp)
                                .size(20.dp)
                                .clipToBounds(),
                            painter = painterResource(id = flagRes),
                            contentDescription = flag.name,
                            contentScale = ContentScale.Crop
                        )
                    }
                    // The date fills the width left after the flags and is aligned to the end, so
                    // it sits against the card's right edge.
                    Text(
                        text = news.date,
                        fontSize = 12.sp,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}

/**
 * Stateful entry point. By default the view model comes from the given factory through viewModel,
 * which scopes it to the current view model store owner, so the same instance is reused across
 * recompositions.
 */
@Composable
fun NewsScreenView(
    viewModelFactory: ViewModelProvider.Factory,
    model: NewsViewModel = viewModel(factory = viewModelFactory)
) {
    // Each new value emitted by the state flow triggers a recomposition with that value.
    val state by model.state.collectAsState()

    // The button inside the parameters card is wired to enableNews; the same lambda serves as both
    // "configure" and retry.
    NewsScreenView(
        uiState = state,
        onRetry = { model.enableNews() }
    )
}

/**
 * Stateless view that depends only on its arguments and its local tab selection.
 */
@Composable
internal fun NewsScreenView(
    uiState: State,
    onRetry: () -> Unit = { }
) {
    // Index 0 is news and index 1 is articles. This order must match the when branches below.
    val tabs = listOf(
        stringResource(R.string.news),
        stringResource(R.string.articles)
    )
    // Plain remember keeps the selection only while the composable stays in composition, so it
    // falls back to the news tab after a recreation.
    var selectedTabIndex by remember { mutableStateOf(0) }

    // The spinner shows until the news have loaded; the tabs then show, even with an empty list.
    if (uiState.isLoaded) {
        Column(modifier = Modifier.fillMaxSize()) {
            TabRow(selectedTabIndex = selectedTabIndex) {
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = selectedTabIndex == index,
                        onClick = { selectedTabIndex = index },
                        text = { Text(text = title) }
                    )
                }
            }

            // Any index other than 0 or 1 would render no content, but only two tabs exist.
            when (selectedTabIndex) {
                0 -> NewsContent(listOf(uiState.news), uiState.showParameter, onRetry)
                // The articles tab shows the strategy section and then the collection section in
                // one list, each under its own header.
                1 -> NewsContent(
                    listOf(
                        uiState.articlesStrategiques,
                        uiState.articlesCollection
                    ), uiState.showParameter, onRetry
                )
            }
        }
    } else {
        // Centres the loading text and spinner both vertically and horizontally on the full
        // screen.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(16.dp),
                text = stringResource(R.string.news_loading)
            )
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.surfaceVariant
            )
        }
    }
}
