/*
 * Stacks up to three collection icons for one card, one for each version type the card has. Each
 * icon shows a checked or unchecked picture, depending on whether a matching addition exists. The
 * Box centres every image on the same spot, so later images are drawn over earlier ones.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity

@Composable
fun CardCollectionIndicators(
    modifier: Modifier = Modifier,
    carte: CarteDetailedEntity,
    size: Dp = 30.dp
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // This icon is drawn first, so it sits at the bottom. If the card has none of the three
        // version flags, the Box stays empty.
        if(carte.hasVersionOver6) {
            Image(
                painter = painterResource(
                    if(carte.hasAjoutOver6) R.drawable.collection_alternative_checked
                    else R.drawable.collection_alternative_unchecked
                ),
                contentDescription = "",
                modifier = Modifier.size(size)
            )
        }
        // This is the middle layer, drawn over the alternative icon when both versions exist.
        if(carte.hasVersion2Or6) {
            Image(
                painter = painterResource(
                    if(carte.hasAjoutWithCode2Or6) R.drawable.collection_reverse_checked
                    else R.drawable.collection_reverse_unchecked
                ),
                contentDescription = "",
                modifier = Modifier.size(size)
            )
        }
        // This icon is drawn last and sits on top. All three icons use the same size, 30dp by
        // default, so this one covers the others wherever its pixels are opaque.
        if(carte.hasVersion1) {
            Image(
                painter = painterResource(
                    if(carte.hasAjoutWithCode1) R.drawable.collection_normale_checked
                    else R.drawable.collection_normale_unchecked
                ),
                contentDescription = "",
                modifier = Modifier.size(size)
            )
        }
    }
}
