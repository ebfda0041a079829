/*
 * Holds fixed composable lambdas as vals inside nested objects, one object per UI element. Each
 * lambda is created once, so the same instance can be passed as content wherever it is needed. The
 * RowScope lambdas draw button labels from string resources. The BoxScope lambda draws collection
 * indicators for a sample card. Each preview val renders its component with empty callbacks so it
 * can be displayed on its own.
 */
package com.application.pokecardex.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BugReport
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.application.pokecardex.R
import com.application.pokecardex.database.dao.CarteDetailedEntity

internal object ComposableSingletons {
  internal object AddQuickWarningDialogKt {
    val cancelText: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(id = R.string.annuler))
    }

    val okText: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(id = R.string.ok))
    }

    val preview: @Composable () -> Unit = {
      AddQuickWarningDialog(defaultLang = "french", onDismissRequest = {}, onValidate = {})
    }
  }

  internal object BetaButtonKt {
    /**
     * Unlike the other labels here, this text is a literal rather than a string resource, and it
     * is forced to black.
     */
    val betaText: @Composable () -> Unit = {
      Text(text = "BÉTA", color = Color.Black)
    }

    val bugReportIcon: @Composable () -> Unit = {
      Icon(imageVector = Icons.Outlined.BugReport, contentDescription = "Report bug", modifier = Modifier.size(AssistChipDefaults.IconSize), tint = Color.Black)
    }

    val preview: @Composable () -> Unit = {
      BetaButton()
    }
  }

  internal object NewsScannerKt {
    val startText: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(id = R.string.scanner_start))
    }

    val preview: @Composable () -> Unit = {
      NewsScanner({}, {})
    }
  }

  internal object TipAddCardsDialogKt {
    val indicators: @Composable BoxScope.() -> Unit = {
      CardCollectionIndicators(carte = CarteDetailedEntity.PREVIEW)
    }

    val okText: @Composable RowScope.() -> Unit = {
      Text(text = stringResource(id = R.string.ok))
    }

    val preview: @Composable () -> Unit = {
      TipAddCardsDialog(onDialogClosed = {})
    }
  }
}
