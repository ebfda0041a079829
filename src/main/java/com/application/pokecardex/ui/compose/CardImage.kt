package com.application.pokecardex.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity
import com.application.pokecardex.util.getCardImageUrl

/**
 * Loads the card's picture in the given quality, falling back once to the other quality when loading fails.
 */
@Composable
fun CardImage(carte: CarteDetailedEntity, hd: Boolean, modifier: Modifier = Modifier) {
    // Keyed on carte and hd so a new card or a change of quality resets the URL.
    var url by remember(carte, hd) { mutableStateOf(getCardImageUrl(carte, hd)) }
    // Not keyed on carte, so once the fallback has been used it stays used for later cards in this
    // slot.
    var fallbackShown by remember { mutableStateOf(false) }
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(url)
            .crossfade(true)
            .placeholder(R.drawable.verso)
            .error(R.drawable.verso)
            .listener(
                object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) { }
                    override fun onCancel(request: ImageRequest) { }
                    // Changing url rebuilds the request, and the flag stops a second failure from
                    // switching qualities back and forth.
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // On failure, try the image of the other quality once
                        if (fallbackShown) return
                        // A Japanese series has one picture only: the error drawable stays shown.
                        if (carte.serie.isJap) return
                        url = getCardImageUrl(carte, !hd)
                        fallbackShown = true
                    }
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) { }
                }
            )
            .build()
    )

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}
