/*
 * Draws a series symbol at 20dp, centred on a round background. It chooses between a bundled
 * drawable and an image loaded from a URL. getSerieDrawableRes supplies the local resource, and
 * the remote painter is shown only when that resource is R.drawable.unknown.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.application.pokecardex.R
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.ui.cartes.compose.getSerieDrawableRes
import com.application.pokecardex.ui.series.compose.RoundBackground
import com.application.pokecardex.util.getSerieSymbolUrl

/** Affichage du logo de la série */
@Composable
fun ShowSerieLogo(serie: SerieEntity, modifier: Modifier = Modifier) {
  // This painter is set up even when a local drawable ends up being shown. R.drawable.unknown is
  // displayed while the image loads and if loading fails.
  val icon =
      rememberAsyncImagePainter(
          ImageRequest.Builder(LocalContext.current)
              .data(getSerieSymbolUrl(serie))
              .memoryCachePolicy(CachePolicy.ENABLED)
              .crossfade(true)
              .placeholder(R.drawable.unknown)
              .error(R.drawable.unknown)
              .build())
  val drawableRes = getSerieDrawableRes(serie)

  Box(modifier = modifier) {
    RoundBackground(true) {
      Image(
          painter =
              if (drawableRes == R.drawable.unknown) icon else painterResource(id = drawableRes),
          contentDescription = null,
          modifier = Modifier.size(20.dp).align(Alignment.Center),
      )
    }
  }
}
