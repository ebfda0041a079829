package com.application.pokecardex.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R

/** Texts of the dialogs' buttons. */
class ButtonsLabels {
    @Composable
    fun okLabel() = Text(text = stringResource(id = R.string.ok))

    @Composable
    fun cancelLabel() = Text(text = stringResource(id = R.string.annuler))
}
