package com.application.pokecardex.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity

/** − / count / + under a card; − gets the owned count and is offered only when there is one. */
@Composable
fun AddCardRowButtons(
    onAddClick: (CarteDetailedEntity) -> Unit,
    card: CarteDetailedEntity,
    onRemoveClick: (CarteDetailedEntity, Int) -> Unit
) {
    val owned = card.ajouts.sumOf { it.quantite }
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onRemoveClick(card, owned) }, enabled = owned > 0) {
            Icon(Icons.Rounded.Remove, contentDescription = null)
        }
        Text(text = owned.toString(), color = colorResource(id = R.color.black))
        IconButton(onClick = { onAddClick(card) }) {
            Icon(Icons.Rounded.Add, contentDescription = null)
        }
    }
}
