/*
 * Renders a scrollable panel that lists card reprints in a three-column grid, and maps a series to
 * a drawable for its logo. ReeditionsScreen collects the ReeditionsViewModel state and hands its
 * card list and quality flag to ReeditionsContent. ReeditionsContent draws a title row with a
 * close button above CardsGrid. Add and remove buttons appear under each card only when a caller
 * passes both callbacks, and ReeditionsScreen passes neither. getSerieDrawableRes looks up the
 * logo by resource name and falls back to a generic image when the lookup yields 0 or throws.
 */
package com.application.pokecardex.ui.cartes.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.compose.AddCardRowButtons
import com.application.pokecardex.ui.compose.CardCollectionIndicators
import com.application.pokecardex.ui.compose.CardImage
import com.application.pokecardex.ui.compose.ShowSerieLogo
import com.application.pokecardex.ui.series.compose.clickableModifier
import com.application.pokecardex.util.Utils

/**
 * The model defaults to one obtained through viewModel with the given factory, so callers normally
 * pass only the factory and the two callbacks.
 */
@Composable
fun ReeditionsScreen(
    viewModelFactory: ViewModelProvider.Factory,
    model: ReeditionsViewModel = viewModel(factory = viewModelFactory),
    onClose: () -> Unit,
    onCardClick: (CarteDetailedEntity) -> Unit
) {
    // collectAsState recomposes the screen on each uiState emission, so the grid follows the view
    // model's current card list and quality flag.
    val uiState by model.uiState.collectAsState()

    Column(
        modifier = Modifier.background(colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The scroll sits on this inner column and wraps the whole content, so the title and close
        // button scroll away with the cards.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // onAddClick and onRemoveClick are left at their null defaults here, so this screen
            // shows cards without add or remove buttons.
            ReeditionsContent(uiState.cards, uiState.highQuality, onClose, onCardClick)
        }
    }
}

/**
 * Callers that pass both onAddClick and onRemoveClick get per-card buttons. The close callback is
 * wired only to the header's icon.
 */
@Composable
fun ReeditionsContent(
    cardsList: List<CarteDetailedEntity>,
    highQuality: Boolean,
    onClose: () -> Unit,
    onCardClick: (CarteDetailedEntity) -> Unit,
    onAddClick: ((CarteDetailedEntity) -> Unit)? = null,
    onRemoveClick: ((CarteDetailedEntity, Int) -> Unit)? = null
) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.white))
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The Box stacks the title and the close button, so the title stays centred across the
            // full width whatever the button's size.
            Box(modifier = Modifier.fillMaxWidth()) {
                //Title
                Text(
                    text = stringResource(id = R.string.reeditions),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.black),
                    fontWeight = FontWeight.Bold,
                )

                //Close button
                IconButton(
                    onClick = { onClose() },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(24.dp),
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.close),
                            contentDescription = stringResource(id = R.string.close)
                        )
                    },
                )
            }
        }

        // All callbacks are forwarded unchanged, including the nullable ones, so CardsGrid decides
        // whether buttons show.
        CardsGrid(cardsList, highQuality, onCardClick, onAddClick, onRemoveClick)
    }
}


@Composable
fun CardsGrid(
    cardsList: List<CarteDetailedEntity>,
    highQuality: Boolean,
    onCardClick: (CarteDetailedEntity) -> Unit,
    onAddClick: ((CarteDetailedEntity) -> Unit)?,
    onRemoveClick: ((CarteDetailedEntity, Int) -> Unit)?
) {
    val sizeDp = 30.dp

    // The grid is given only a column count and the list size. Its content lambda receives an
    // index, which is used to read the card from cardsList.
    NonlazyGrid(
        columns = 3,
        itemCount = cardsList.size,
    ) { item ->
        val card = cardsList[item]
        // The whole cell is clickable, so a tap on the image, the logo or the number all report
        // the same card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickableModifier { onCardClick(card) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In the Box, CardCollectionIndicators is drawn after the image and aligned
            // bottom-start, so the indicators sit over the card's lower-left corner.
            Box {
                // The single highQuality flag from the state applies to every card in the grid, not to
                // each card separately.
                CardImage(card, highQuality)

                // Card Collection Indicators
                CardCollectionIndicators(
                    modifier = Modifier
                        .padding(2.dp)
                        .align(Alignment.BottomStart),
                    carte = card,
                )
            }

            Spacer(Modifier.height(4.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Serie logo
                ShowSerieLogo(card.serie)

                Spacer(Modifier.width(8.dp))

                // A long number label is cut to one line with an ellipsis, so cells in a row keep
                // the same text height.
                Text(
                    text = card.carte.numberLabel,
                    color = colorResource(id = R.color.black),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // The buttons need both callbacks. If only one of them is given, no buttons are drawn.
            if (onAddClick != null && onRemoveClick != null) {
                AddCardRowButtons(onAddClick, card, onRemoveClick)
            }
        }
    }
}

/**
 * The lookup name is nomCourt, prefixed with "jp_" for Japanese series. The function never returns
 * 0, because 0 is replaced with a fallback drawable.
 */
fun getSerieDrawableRes(serie: SerieEntity): Int {
    var drawableRes = 0
    // Any exception from the lookup is swallowed and leaves drawableRes at 0, which sends it to
    // the fallback below.
    try {
        drawableRes = if (serie.isJap) {
            Utils.getResourceId("jp_" + serie.nomCourt, R.drawable::class.java)
        } else {
            Utils.getResourceId(serie.nomCourt, R.drawable::class.java)
        }
    } catch (ignored: Exception) {
    }

    // A 0 here, whether left by an exception or returned by the lookup, selects a fallback image.
    if (drawableRes == 0) {
        // PROMO series fall back to the promo drawable, and every other category falls back to
        // unknown.
        drawableRes = if (serie.category == SerieCategory.PROMO) {
            R.drawable.promo
        } else {
            R.drawable.unknown
        }
    }

    return drawableRes
}
